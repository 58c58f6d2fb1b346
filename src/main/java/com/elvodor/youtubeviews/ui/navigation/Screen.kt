package com.elvodor.youtubeviews.ui.navigation

/**
 * The root graph's routes. Main carries the login data as path arguments.
 */
sealed class Screen(val route: String) {
    object Login : Screen("login")
    object ForgotPassword : Screen("forgot_password")
    object Register : Screen("register")
    object ChangeExpiredPassword : Screen("change_expired_password")
    object Main : Screen("main/{token}/{email}/{watchTime}")
    object SubmitVideo : Screen("submit_video")
    object BuyCredits : Screen("buy_credits")
    object Dashboard : Screen("dashboard")
}
