package com.jalvirex.framework.basic.entity

/**
 * 视频创建状态枚举
 *10-刚创建
 * 20-制作中
 * 30-制作完成
 * 40-制作失败
 */
enum class CreateStatus(val status: Int, val desc: String) {
    /**
     * Each entry pairs a numeric code with a label; codes rise by ten.
     */
    INITIAL(10, "刚创建"),
    PROCESSING(20, "制作中"),
    COMPLETED(30, "制作完成"),
    FAILED(40, "制作失败")
}
