package com.talrovex.video.fragment.mine.author

/**
 * 用来刷新作者主页相关页面
 */
class AuthorRefreshEvent
