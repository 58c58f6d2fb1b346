/*
 * Keeps the typed email and password in local Compose state and passes them to LoginViewModel when
 * the button is pressed. The screen then follows the view model's login state: a spinner replaces
 * the button while loading, and a red message appears on error. When the state becomes Success, an
 * effect hands its data and email to onLoginSuccess, and the caller navigates away. The fields
 * keep their text across state changes, so after an error they are still filled for another try.
 */
package com.elvodor.youtubeviews.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvodor.youtubeviews.data.LoginData
import com.elvodor.youtubeviews.ui.login.LoginState
import com.elvodor.youtubeviews.ui.login.LoginViewModel
import com.elvodor.youtubeviews.ui.theme.errorRed
import com.elvodor.youtubeviews.ui.viewmodel.ViewModelFactory

/**
 * Email and password go to LoginViewModel; a successful login hands its data and the email on.
 */
@Composable
fun LoginScreen(onLoginSuccess: (LoginData, String) -> Unit) {
    // The factory is built on every composition but is used only when no LoginViewModel is stored
    // yet.
    val vm: LoginViewModel = viewModel(factory = ViewModelFactory())
    val state by vm.loginState.collectAsState()
    // remember keeps the text across recompositions only; it is lost when this composable leaves
    // the composition.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // Keyed on the state, so the callback runs when the state changes to a Success, not on every
    // recomposition.
    LaunchedEffect(state) {
        (state as? LoginState.Success)?.let { onLoginSuccess(it.data, it.email) }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text("Email") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Hiding the button while loading prevents a second login from being sent before the first
        // reply arrives.
        if (state is LoginState.Loading) {
            CircularProgressIndicator()
        } else {
            // The field values are read at click time, so the request carries whatever is typed at
            // that moment.
            Button(onClick = { vm.login(email, password) }) { Text("Login") }
        }
        (state as? LoginState.Error)?.let { Text(it.message, color = errorRed) }
    }
}
