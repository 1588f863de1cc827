/*
 * Binds OnBoardingView to the OnBoardingFragment being injected, so the presenter talks to that
 * same fragment.
 */
package chat.rocket.android.authentication.onboarding.di

import chat.rocket.android.authentication.onboarding.presentation.OnBoardingView
import chat.rocket.android.authentication.onboarding.ui.OnBoardingFragment
import chat.rocket.android.dagger.scope.PerFragment
import dagger.Module
import dagger.Provides

/** The first-run screen: the fragment is its own view. */
@Module
class OnBoardingFragmentModule {

    @Provides
    @PerFragment
    fun onBoardingView(frag: OnBoardingFragment): OnBoardingView = frag
}
