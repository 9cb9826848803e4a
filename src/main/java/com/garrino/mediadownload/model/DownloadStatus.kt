package com.garrino.mediadownload.model

/**
 * A media download goes through the same states as an asset download, stored by the same value.
 */
typealias DownloadStatus = com.garrino.asset.manager.internal.model.DownloadStatus
