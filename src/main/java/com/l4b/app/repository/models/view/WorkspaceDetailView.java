/*
 * Pairs a required WorkspaceDetail with an optional list of UserView entries. The detail must be
 * set before its getter is read. getUser returns the first entry of the list, or null when the
 * list is missing or empty.
 */
package com.l4b.app.repository.models.view;

import com.l4b.app.repository.models.entity.WorkspaceDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceDetailView {
   @NotNull
   public WorkspaceDetail workspaceDetail;
   @Nullable
   public List<UserView> users;

   @NotNull
   public final WorkspaceDetail getWorkspaceDetail() {
      // The field is read without a default, so a view created without setWorkspaceDetail throws
      // below rather than returning null.
      WorkspaceDetail workspaceDetail = this.workspaceDetail;
      if (workspaceDetail == null) {
         // Throws when the workspace detail has not been set yet
         Intrinsics.throwUninitializedPropertyAccessException("workspaceDetail");
         // Unreachable, because the intrinsic above always throws; it only ends the branch for the
         // compiler.
         throw null;
      }

      return workspaceDetail;
   }

   public final void setWorkspaceDetail(@NotNull WorkspaceDetail workspaceDetail) {
      // A null argument throws before the field changes.
      Intrinsics.checkParameterIsNotNull(workspaceDetail, "<set-?>");
      this.workspaceDetail = workspaceDetail;
   }

   @Nullable
   public final List<UserView> getUsers() {
      return this.users;
   }

   public final void setUsers(@Nullable List<UserView> users) {
      this.users = users;
   }

   @Nullable
   public final UserView getUser() {
      List<UserView> users = this.users;
      // For example, users [u1, u2] gives u1, while null or [] gives null; no exception is raised
      // for an empty list.
      return users != null ? CollectionsKt.firstOrNull(users) : null;
   }
}
