package stepup.walkingapp.pedometer.steptracker.ui.activities

/**
 * OnboardingScreen's injector (Hilt-generated): the activity component implements it. The screen
 * has no injected fields, so injecting does nothing.
 */
interface OnboardingScreen_GeneratedInjector {
    fun injectOnboardingScreen(onboardingScreen: OnboardingScreen)
}
