package com.garrino.mediadownload

/**
 * The media download events (start, progress, success, stop) are those of the asset manager's
 * callback.
 */
typealias DownloadCallback = com.garrino.asset.manager.DownloadCallback
