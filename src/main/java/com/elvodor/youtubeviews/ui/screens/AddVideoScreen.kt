/*
 * Lets a user submit a video ID to the backend, using the given token, and shows how that request
 * went. The screen gets an AddVideoViewModel through a factory wrapping ApiService, then collects
 * its addVideoState. The text field's value lives only in this composable, and each click reads it
 * at that moment. The current state picks which control shows under the field: a submit button, a
 * spinner, or a message with a button.
 */
package com.elvodor.youtubeviews.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.elvodor.youtubeviews.network.ApiService
import com.elvodor.youtubeviews.network.KtorClient
import com.elvodor.youtubeviews.ui.addvideo.AddVideoState
import com.elvodor.youtubeviews.ui.addvideo.AddVideoViewModel
import com.elvodor.youtubeviews.ui.addvideo.AddVideoViewModelFactory
import com.elvodor.youtubeviews.ui.theme.darkGreen
import com.elvodor.youtubeviews.ui.theme.errorRed
import com.elvodor.youtubeviews.ui.theme.lightGray

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddVideoScreen(
    token: String
) {
    // ApiService and the factory are rebuilt on every recomposition. viewModel() uses the factory
    // only when the owner has no AddVideoViewModel yet, so later calls return the existing
    // instance.
    val apiService = ApiService(KtorClient.httpClient)
    val factory = AddVideoViewModelFactory(apiService)
    val vm: AddVideoViewModel = viewModel(factory = factory)

    // Each new value from the view model triggers a recomposition, which re-runs the when block
    // below. Because state is a delegated property, Kotlin cannot smart-cast it, so the branches
    // below cast it explicitly.
    val state by vm.addVideoState.collectAsState()
    // remember keeps the typed ID across recompositions but not across configuration changes,
    // since it is not rememberSaveable.
    var videoId by remember { mutableStateOf("") }

    Scaffold(
        topBar = { },
        bottomBar = { }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Color(0xFFF7D6D4))
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = videoId,
                onValueChange = { videoId = it },
                label = { Text("") },
                leadingIcon = { Icon(Icons.Default.PlayArrow, contentDescription = null) },
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = darkGreen,
                    unfocusedBorderColor = lightGray
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Exactly one branch renders, so the submit button never appears together with the
            // spinner or a result message.
            when (state) {
                is AddVideoState.Idle -> {
                    // The click sends the token and the current videoId without trimming or
                    // checking it, so an empty field is sent as-is.
                    Button(
                        onClick = { vm.addVideo(token, videoId) },
                        colors = ButtonDefaults.buttonColors(containerColor = darkGreen)
                    ) { Text("Add") }
                }
                is AddVideoState.Loading -> {
                    // There is no button in this branch, so the user cannot start a second request
                    // while one is loading.
                    CircularProgressIndicator(color = darkGreen)
                }
                is AddVideoState.Success -> {
                    Text(text = (state as AddVideoState.Success).message, color = darkGreen)
                    Spacer(modifier = Modifier.height(8.dp))
                    // This clears the local text field and returns the form to Idle, so the
                    // submit button shows again.
                    Button(
                        onClick = { videoId = ""; vm.resetState() },
                        colors = ButtonDefaults.buttonColors(containerColor = darkGreen)
                    ) { Text("Clear") }
                }
                is AddVideoState.Error -> {
                    Text(text = (state as AddVideoState.Error).message, color = errorRed)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Retry sends the same token and whatever ID is in the field now, which may
                    // have been edited since the failed attempt.
                    Button(
                        onClick = { vm.addVideo(token, videoId) },
                        colors = ButtonDefaults.buttonColors(containerColor = darkGreen)
                    ) { Text("Retry") }
                }
            }
        }
    }
}
