// Stand-in for the JetpackMvvm fork (unserved): runs a view-model's request or background work in its scope and hands the outcome to success or error.
package me.hgj.jetpackmvvm.ext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Runs [block] off the main thread; on the main thread then calls [success] with the response data
 * when the response reports success, else [error] with its code and message. A thrown exception
 * reaches [error] as an [AppException].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val response = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (isShowDialog) loadingChange.dismissDialog.value = true
        error(AppException.from(e))
        return@launch
    }
    if (isShowDialog) loadingChange.dismissDialog.value = true
    if (response.isSuccess()) {
        success(response.getResponseData())
    } else {
        error(AppException(response.getResponseCode(), response.getResponseMsg(), response.getAppendInfos()))
    }
}

/** Runs [block] on a background thread, then calls [success] with its result, or [error] with what it threw. */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModelScope.launch {
    val result = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e)
        return@launch
    }
    success(result)
}
