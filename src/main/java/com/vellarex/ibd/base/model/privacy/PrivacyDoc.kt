/*
 * Lists the documents the viewer can open, each with the HTML file name that PrivacyDocUrls
 * appends to its path and a title string resource.
 */
package com.vellarex.ibd.base.model.privacy

import com.vellarex.ibd.base.model.R

/**
 * 隐私政策简述内部浏览页可展示的文档类型。
 */
enum class PrivacyDoc(val fileName: String, val titleRes: Int) {
    SUMMARY("privacySummary.html", R.string.base_privacy_doc_summary), // 首页总览
    POLICY("userPrivacyAgreement.html", R.string.base_privacy_doc_policy),
    AGREEMENT("userAgreement.html", R.string.base_privacy_doc_agreement),
    PERSONAL_INFO("personalInfoList.html", R.string.base_privacy_doc_personal),
    THIRD_PARTY("thirdPartyShareList.html", R.string.base_privacy_doc_third_party);

    companion object {
        /** intent extra 反序列化；非法 name 兜底回首页。 */
        fun fromName(name: String?): PrivacyDoc =
            PrivacyDoc.values().firstOrNull { it.name == name } ?: SUMMARY
    }
}
