package app.vipstate

import com.jalvirex.dance.vip.entity.ProductInfo

/**
 * State of the VIP screen: the plans from the server, the chosen one flagged by isSelect.
 */
data class VipUiState(val productInfoList: List<ProductInfo> = emptyList())
