package com.elvodor.youtubeviews.ui.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.elvodor.youtubeviews.ui.screens.LoginScreen as LoginForm

/**
 * The login form; a successful login opens the main route with the token, email and balance.
 */
@Composable
fun LoginScreen(navController: NavController) {
    LoginForm(onLoginSuccess = { loginData, email ->
        navController.navigate("main/${loginData.token}/$email/${loginData.watchTimeBalance}")
    })
}

// The backend offers no call for these three yet.
@Composable
fun ForgotPassword(navController: NavController) {
    Text("Forgot password")
}

@Composable
fun RegisterScreen(navController: NavController) {
    Text("Register")
}

@Composable
fun ChangeExpiredPassword(navController: NavController) {
    Text("Change expired password")
}
