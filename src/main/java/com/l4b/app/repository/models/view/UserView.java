/*
 * Groups a user with a list position, an optional list of personas and an optional list of groups.
 * The user field has no default, so it must be set before getUser is read. getPersona is a
 * shortcut for the first persona, and it yields null when the list is missing or empty.
 */
package com.l4b.app.repository.models.view;

import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserView {
   public int position;
   @NotNull
   public User user;
   @Nullable
   public List<Persona> personas;
   @Nullable
   public List<Group> userGroups;

   public final int getPosition() {
      return this.position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   @NotNull
   public final User getUser() {
      // The field is read directly, so a view that never had setUser called fails here instead of
      // handing out null.
      User user = this.user;
      if (user == null) {
         // Throws when the user has not been set yet
         Intrinsics.throwUninitializedPropertyAccessException("user");
         // Never reached, because the call above always throws; it only ends this branch for the
         // compiler.
         throw null;
      }

      return user;
   }

   public final void setUser(@NotNull User user) {
      // Rejects a null argument with an exception before assigning, which keeps the non-null
      // contract for callers of this setter.
      Intrinsics.checkParameterIsNotNull(user, "<set-?>");
      this.user = user;
   }

   @Nullable
   public final List<Persona> getPersonas() {
      return this.personas;
   }

   public final void setPersonas(@Nullable List<Persona> personas) {
      this.personas = personas;
   }

   @Nullable
   public final Persona getPersona() {
      // Copying the field to a local keeps the null check and the read on the same list; for
      // example, [p1, p2] gives p1, and an empty list gives null.
      List<Persona> personas = this.personas;
      return personas != null ? CollectionsKt.firstOrNull(personas) : null;
   }

   @Nullable
   public final List<Group> getUserGroups() {
      return this.userGroups;
   }

   public final void setUserGroups(@Nullable List<Group> userGroups) {
      this.userGroups = userGroups;
   }
}
