/*
 * Hosts a GroupListFragment inside a data-bound layout whose toolbar is titled for groups. Koin
 * supplies a GroupDetailViewModel, which receives the toolbar, and a ThemeColorPalette, which is
 * bound into the layout. Both are lazy and are resolved only when onCreate first reads them.
 * onCreate sets the binding first because setupToolbar and the palette binding both read it, then
 * adds the fragment only on a fresh start. Callers build the launch intent through
 * Companion.createIntent.
 */
package com.l4b.app.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityGroupListBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GroupDetailViewModel;
import unnamed.GroupListFragment;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

public final class GroupListActivity extends AppCompatActivity {
    /**
     * Five property references in a fixed order: create, group detail, edit, network users, color
     * palette. The getters read index 1 and index 4, so the order in the static block must not
     * change.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;

    /**
     * Created with the activity; it is attached only when onCreate runs without saved state.
     */
    public GroupListFragment groupListFragment = new GroupListFragment();
    public ActivityGroupListBinding binding;

    @NotNull
    public final Lazy groupDetailViewModelDelegate;
    public final Lazy colorPaletteDelegate;

    /**
     * Each provider captures this activity, but nothing is resolved here; Koin is queried only
     * when a delegate's value is first read.
     */
    public GroupListActivity() {
        // The create, edit and network users view model delegates are created but never read here
        LazyKt.lazy(new CreateGroupViewModelProvider(this, null, null));
        groupDetailViewModelDelegate = LazyKt.lazy(new GroupDetailViewModelProvider(this, null, null));
        LazyKt.lazy(new EditGroupViewModelProvider(this, null, null));
        LazyKt.lazy(new NetworkUsersViewModelProvider(this, null, null));
        colorPaletteDelegate = LazyKt.lazy(new ColorPaletteProvider(this, null, null));
    }

    @NotNull
    public final GroupDetailViewModel getGroupDetailViewModel() {
        Lazy delegate = this.groupDetailViewModelDelegate;
        KProperty property = delegatedProperties[1];
        return (GroupDetailViewModel) delegate.getValue();
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy delegate = this.colorPaletteDelegate;
        KProperty property = delegatedProperties[4];
        return (ThemeColorPalette) delegate.getValue();
    }

    public final void showFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        GroupListFragment fragment = this.groupListFragment;
        String tag = fragment.getClass().getSimpleName();
        // Tagged with the fragment's simple class name.
        transaction.add(R.id.fragment_container, fragment, tag);
        transaction.commit();
    }

    public final void setupToolbar() {
        this.binding.toolbar.setTitle(this.getString(R.string.messages_tab_page_title_groups));
        this.setSupportActionBar(this.binding.toolbar);
        // The first read creates the view model through its lazy; binding must already be set,
        // since binding.toolbar is read on the lines above.
        GroupDetailViewModel viewModel = this.getGroupDetailViewModel();
        viewModel.setToolbar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_group_list);
        // Stored before use because setColorPalette and setupToolbar both dereference
        // this.binding.
        this.binding = (ActivityGroupListBinding) binding;
        binding = this.binding;
        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        binding.setLifecycleOwner(this);
        ActivityGroupListBinding dataBinding = this.binding;
        dataBinding.setColorPalette(this.getColorPalette());
        this.setupToolbar();
        // After recreation the FragmentManager restores the earlier fragment itself, and adding it
        // again would stack a second copy. The groupListFragment field then holds a new instance
        // that is not attached.
        if (savedInstanceState == null) {
            this.showFragment();
        }
    }

    static {
        // Order fixes the indexes used by getGroupDetailViewModel (1) and getColorPalette (4).
        KProperty[] prop = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupListActivity.class), "createGroupViewModel", "getCreateGroupViewModel()Lcom/l4b/app/groups/CreateGroupViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupListActivity.class), "groupDetailViewModel", "getGroupDetailViewModel()Lcom/l4b/app/groups/GroupDetailViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupListActivity.class), "editGroupViewModel", "getEditGroupViewModel()Lcom/l4b/app/groups/EditGroupViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupListActivity.class), "viewModelNetworkUsers", "getViewModelNetworkUsers()Lcom/l4b/app/viewModel/NetworkUsersAllViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupListActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;"))};
        delegatedProperties = prop;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Holds the static-style entry point; createIntent builds an explicit intent for this
     * activity.
     */
    public static final class Companion {
        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            return new Intent(context, GroupListActivity.class);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
