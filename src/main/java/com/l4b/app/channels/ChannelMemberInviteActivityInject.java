/*
 * Base for the invite screen: holds the lazily built NetworkUsersViewModel and sets the floating
 * button and action bar text for the current page. The lazy delegate runs ViewModelInitializer
 * once, on the first getViewModel call, with no qualifier or parameters, and later calls return
 * that same instance. updateTitle reads the view model's selected-user list, so subclasses call it
 * after that LiveData changes or when the page switches.
 */
package com.l4b.app.channels;

import android.content.res.Resources;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.l4b.app.viewModel.NetworkUsersViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class ChannelMemberInviteActivityInject extends AppCompatActivity {
    /**
     * The owner is this activity; the two nulls mean the default qualifier and no parameters.
     */
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    /**
     * One entry describing the viewModel property, filled in by the static block.
     */
    public static final KProperty[] delegates;

    @NotNull
    public final NetworkUsersViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = delegates[0];
        return (NetworkUsersViewModel) delegate.getValue();
    }

    /**
     * Page 0 depends on the selection: a null or empty list hides the button, sets the invitation
     * title and clears the subtitle. Otherwise the button is shown and the subtitle is the
     * participant_selected plural for the count. Example: 3 users gives
     * getQuantityString(participant_selected, 3, 3), where the quantity picks the plural form and
     * the same number fills the placeholder. Any other page shows the button and the
     * create_new_group title.
     */
    public final void updateTitle(int selectedIndex) {
        FloatingActionButton fab = (FloatingActionButton) this.findViewById(R.id.fab);
        String subtitle;
        if (selectedIndex == 0) {
            // A null value is treated the same as an empty list.
            Collection selectedUsers = (List) this.getViewModel().getSelectedUsers().getValue();
            boolean isEmpty;
            if (selectedUsers != null && selectedUsers != null) {
                isEmpty = selectedUsers.isEmpty();
            } else {
                isEmpty = true;
            }

            ActionBar actionBar;
            if (isEmpty) {
                // With nothing selected there is nothing to invite, so the button is hidden on
                // page 0.
                fab.hide();
                actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(R.string.invitation);
                }

                actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle((CharSequence) null);
                }
            } else {
                List selectedList = (List) this.getViewModel().getSelectedUsers().getValue();
                // The one-user and many-user branches run the same steps; a quantity of 1 is what
                // selects the singular form.
                if (selectedList != null && selectedList.size() == 1) {
                    fab.show();
                    actionBar = this.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(R.string.invitation);
                    }

                    ActionBar subtitleBar = this.getSupportActionBar();
                    if (subtitleBar != null) {
                        Resources resources = this.getResources();
                        int pluralsId = R.plurals.participant_selected;
                        selectedUsers = (List) this.getViewModel().getSelectedUsers().getValue();
                        if (selectedUsers == null) {
                            // The re-read LiveData value must still be non-null, or a
                            // NullPointerException is thrown.
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        int quantity = selectedUsers.size();
                        selectedUsers = (List) this.getViewModel().getSelectedUsers().getValue();
                        if (selectedUsers == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Object[] formatArgs = new Object[]{selectedUsers.size()};
                        subtitle = resources.getQuantityString(pluralsId, quantity, formatArgs);
                        subtitleBar.setSubtitle((CharSequence) subtitle);
                    }
                } else {
                    fab.show();
                    actionBar = this.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(R.string.invitation);
                    }

                    ActionBar subtitleBar = this.getSupportActionBar();
                    if (subtitleBar != null) {
                        Resources resources = this.getResources();
                        int pluralsId = R.plurals.participant_selected;
                        selectedUsers = (List) this.getViewModel().getSelectedUsers().getValue();
                        if (selectedUsers == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        int quantity = selectedUsers.size();
                        selectedUsers = (List) this.getViewModel().getSelectedUsers().getValue();
                        if (selectedUsers == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        Object[] formatArgs = new Object[]{selectedUsers.size()};
                        subtitle = resources.getQuantityString(pluralsId, quantity, formatArgs);
                        subtitleBar.setSubtitle((CharSequence) subtitle);
                    }
                }
            }
        } else {
            fab.show();
            ActionBar actionBar = this.getSupportActionBar();
            // Pages other than 0 require an action bar; without one this throws.
            if (actionBar == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            actionBar.setTitle(R.string.create_new_group);
        }

    }

    static {
        // Builds a Kotlin reflection reference for viewModel, named by its getter signature, and
        // stores it as the only delegate entry.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelMemberInviteActivityInject.class), "viewModel", "getViewModel()Lcom/l4b/app/viewModel/NetworkUsersViewModel;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegates = properties;
    }
}
