/*
 * Shows the list of videos for a token, with one button per video to make that video the active
 * one. The screen builds an ApiService over the shared Ktor client and hands it to a
 * VideoListViewModelFactory. It collects the view model's videoListState and starts the fetch once
 * per token. The state then decides what shows: a spinner, a scrolling list of rows or an error
 * message. Each row's button sends the token and that video's id back through setActiveVideo.
 */
package com.elvodor.youtubeviews.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvodor.youtubeviews.data.Video
import com.elvodor.youtubeviews.network.ApiService
import com.elvodor.youtubeviews.network.KtorClient
import com.elvodor.youtubeviews.ui.theme.darkGreen
import com.elvodor.youtubeviews.ui.theme.errorRed
import com.elvodor.youtubeviews.ui.theme.softGreen
import com.elvodor.youtubeviews.ui.videolist.VideoListState
import com.elvodor.youtubeviews.ui.videolist.VideoListViewModel
import com.elvodor.youtubeviews.ui.videolist.VideoListViewModelFactory

@Composable
fun VideoListScreen(token: String) {

    val apiService = ApiService(KtorClient.httpClient)

    val viewmodelFactory =
        VideoListViewModelFactory(
            apiService
        )

    // viewModel() returns the instance already held by the current ViewModelStoreOwner, and calls
    // the factory only when none exists yet, so the list state survives recomposition.
    val viewModel: VideoListViewModel = viewModel(factory = viewmodelFactory)
    // collectAsState turns the flow into Compose state, so each new value emitted by the view
    // model recomposes the when block below.
    val videoListState by viewModel.videoListState.collectAsState()

    // Fetched once per visit (and per token), not on every recomposition.
    LaunchedEffect(token) { viewModel.getVideoList(token) }

    Scaffold(
        topBar = {
            // Top App Bar composable
            MyTopAppBar()
        }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF7D6D4))
                .padding(
                    innerPadding
                )
        ) {
            // Exactly one branch draws at a time, so the spinner, the list and the error text
            // never appear together.
            when (videoListState) {
                is VideoListState.Loading -> {
                    // align is available because this runs in the Column's scope, and it centres
                    // the spinner across the width.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                is VideoListState.Success -> {
                    // The cast is needed because a delegated `by` property cannot be
                    // smart-cast, even after the `is` check. It is made here, not in the lazy
                    // list's content, which may run again after the state has moved on.
                    val videos = (videoListState as VideoListState.Success).videos
                    // fillMaxSize gives the lazy list the rest of the padded column, so only
                    // visible rows are composed as the user scrolls.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // No key is passed, so rows are identified by their position in the list
                        // rather than by video id.
                        items(videos) { video ->
                            VideoItem(
                                video = video,
                                onSetActive = { viewModel.setActiveVideo(token, video.id) }
                            )
                        }
                    }
                }
                is VideoListState.Error -> {
                    // Shows the message carried by the Error state in the theme's error colour.
                    Text(
                        text = (videoListState as VideoListState.Error).message,
                        color = errorRed,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }
}

@Composable
fun VideoItem(video: Video, onSetActive: () -> Unit) {
    // SpaceBetween puts the text column at the start and the button at the end, with the spacer
    // keeping at least 16dp between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = video.video_title,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = "Video ID : ${video.video_url}",
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = "Added at : ${video.created_at}",
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Nothing here changes video, so a row's look changes only when a new list reaches
        // videoListState. For example, is_active 0 gives an enabled darkGreen "Set Active" button,
        // while any other value, such as 1, gives a disabled "Active" button.
        Button(
            onClick = onSetActive,
            enabled = video.is_active == 0,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (video.is_active == 0)
                    darkGreen
                else
                    softGreen
            )
        ) {
            Text(if (video.is_active == 0) "Set Active" else "Active")
        }
    }
}
