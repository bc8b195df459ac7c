/*
 * Each key differs from its constant's name; for example, HOME_PAGE_BANNER maps to homePageBanner.
 */
package com.vellarex.ibd.model.common.data.ad

/** 广告位：value 为广告配置里的键 */
enum class AdPosition(val value: String) {
    HOME_PAGE_BANNER("homePageBanner"),
    INFORMATION_CONTAINER_TOP("informationContainerTop"),
}
