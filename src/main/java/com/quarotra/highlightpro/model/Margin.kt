package com.quarotra.highlightpro.model

/**
 *
 * 高亮范围的参数
 */
class Margin(  val left: Int = 0,
               val top: Int = 0,
               val right: Int = 0,
               val bottom: Int = 0)
