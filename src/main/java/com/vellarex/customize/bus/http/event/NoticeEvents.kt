package com.vellarex.customize.bus.http.event

/** 公告/广告组件的加载结果 */
enum class NoticeStatus { SUCCESS, FAILED }

/** 频道公告横幅加载完成：noticeTag 为横幅 fragment 的 toString() */
data class NoticeBannerAddEvent(val loadStatus: NoticeStatus, val channelCode: String, val noticeTag: String)

/** 用户消息加载完成：noticeTag 为 UserNoticeFragment 的 toString() */
data class UserNoticeAddEvent(val status: NoticeStatus, val noticeTag: String)
