/*
 * Supplies a NetworkUsersViewModel through Koin's getViewModel on the given ViewModelStoreOwner
 * whenever it is invoked. It forwards the qualifier, the class and the parameter factory, with
 * null for the remaining argument.
 */
package com.l4b.app.channels

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import com.l4b.app.viewModel.NetworkUsersViewModel

class EditViewModelLazy(private val lifecycleOwner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<NetworkUsersViewModel?> {

    override fun invoke(): NetworkUsersViewModel {
        return lifecycleOwner.getViewModel(qualifier, null, NetworkUsersViewModel::class, parameters)
    }
}
