/*
 * The three states VideoListViewModel exposes for its list: loading, a fetched list, or an error
 * message.
 */
package com.elvodor.youtubeviews.ui.videolist

import com.elvodor.youtubeviews.data.Video

sealed class VideoListState {
    object Loading : VideoListState()
    data class Success(val videos: List<Video>) : VideoListState()
    data class Error(val message: String) : VideoListState()
}
