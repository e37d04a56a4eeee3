/*
 * Base activity that gives WebImagesActivity a view model from Koin's view-model extension and a
 * FirebaseConfigRepo that is resolved lazily. viewModel stays null until initViewModel runs. The
 * repo is looked up on the first getFirebaseConfigRepo call, and the Kotlin lazy returns that same
 * instance on later calls.
 */
package com.l4b.app.googleapis;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import unnamed.AbService;
import unnamed.FirebaseConfigRepo;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class WebImagesActivityInject extends AppCompatActivity {

    @NotNull
    public AbService viewModel;

    @NotNull
    public final Lazy firebaseConfigRepoDelegate = LazyKt.lazy(new FirebaseConfigRepoProvider(this, null, null));

    @NotNull
    public final FirebaseConfigRepo getFirebaseConfigRepo() {
        Lazy delegate = this.firebaseConfigRepoDelegate;
        KProperty property = delegatedProperties[0];
        return (FirebaseConfigRepo) delegate.getValue();
    }

    public final void initViewModel() {
        // Null qualifier and parameters request the default AbService definition, scoped to this
        // activity's ViewModelStore.
        viewModel = (AbService) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this, null, null, Reflection.getOrCreateKotlinClass(AbService.class), null);
    }

    public static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebImagesActivityInject.class), "firebaseConfigRepo", "getFirebaseConfigRepo()Lcom/l4b/app/repository/FirebaseConfigRepo;"))};
}
