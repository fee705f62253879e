/*
 * Builds the account screen's objects, wrapping the local auth repository in a LocalAccountUseCase
 * and passing that use case with logout and RxTransformers into an AccountViewModel.
 */
package feature.account.di

import androidx.lifecycle.ViewModel
import app.rx.transformers.RxTransformers
import account.AccountUseCase
import account.AccountViewModel
import account.LocalAccountUseCase
import uk.co.quadelix.driver.feature.drivers.LocalUserAuthRepository
import uk.co.quadelix.driver.feature.login.LogoutUseCase

class AccountModule {
    fun provideAccountUseCase(repo: LocalUserAuthRepository): AccountUseCase {
        return LocalAccountUseCase(repo)
    }

    /**
     * Declared as the base ViewModel type, so callers see only ViewModel members.
     */
    fun provideAccountViewModel(
        accountUseCase: AccountUseCase, logoutUseCase: LogoutUseCase,
        runner: RxTransformers
    ): ViewModel {
        return AccountViewModel(
            accountUseCase, logoutUseCase, runner
        )
    }

}
