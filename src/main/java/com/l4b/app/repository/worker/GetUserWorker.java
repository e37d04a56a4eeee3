/*
 * Runs as a background WorkManager job that loads one user by uuid from the network and stores
 * that user locally. doWork checks the input and hands the uuid to fetchUser. fetchUser calls the
 * API synchronously, then saves the returned user under the id of the cached workspace. The user
 * API, the database and the workspace repository are each lazy Koin lookups, built in the
 * constructor and resolved on first use inside fetchUser.
 */
package com.l4b.app.repository.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.entity.WorkspaceDetail;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import unnamed.Logger2;
import unnamed.UserApi;
import unnamed.UserDao;
import unnamed.WorkspaceRepository;
import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class GetUserWorker extends Worker implements KoinComponent {
   /**
    * Kotlin property references for the three delegated properties, indexed 0 for userService, 1
    * for db and 2 for workspaceRepo.
    */
   public static final KProperty[] delegatedProperties;
   /**
    * Each Lazy resolves its dependency from the Koin root scope on the first getValue and returns
    * the same instance on every later call.
    */
   public final Lazy userServiceDelegate;
   public final Lazy dbDelegate;
   public final Lazy workspaceRepoDelegate;

   @Override
   @NotNull
   public ListenableWorker.Result doWork() {
      Logger2.debug("GetUserWorker, doWork");
      // A missing or empty "user_uuid" value ends the job with a permanent failure, before any
      // dependency is resolved or any request is made.
      String uuid = this.getInputData().getString("user_uuid");
      if (uuid == null || uuid.length() == 0) {
         ListenableWorker.Result failure = ListenableWorker.Result.failure();
         Intrinsics.checkExpressionValueIsNotNull(failure, "Result.failure()");
         return failure;
      }
      return this.fetchUser(uuid);
   }

   /**
    * Outcomes: response.isSuccessful() false means retry; an empty body means failure; a body without a user
    * means success with nothing saved; any exception means failure.
    */
   public final ListenableWorker.Result fetchUser(String uuid) {
      try {
         // execute blocks the current thread until the request finishes; doWork runs on a
         // WorkManager background thread, so this call does not touch the main thread.
         Response<UserHolder> response = this.getUserService().getUserSingle(uuid).execute();
         Intrinsics.checkExpressionValueIsNotNull(response, "response");
         // Any status outside 200-299 asks WorkManager to try again under its backoff policy; for
         // example, a 404 for an unknown uuid is retried as well.
         if (!response.isSuccessful()) {
            Logger2.debug("Worker result: RETRY");
            ListenableWorker.Result retry = ListenableWorker.Result.retry();
            Intrinsics.checkExpressionValueIsNotNull(retry, "Result.retry()");
            return retry;
         }

         // A 2xx response can still carry no body, for example a 204.
         UserHolder holder = response.body();
         if (holder == null) {
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            Intrinsics.checkExpressionValueIsNotNull(failure, "Result.failure()");
            return failure;
         }
         // Cannot throw, because null was already handled above.
         Intrinsics.checkExpressionValueIsNotNull(holder, "response.body() ?: return Result.failure()");

         // This check runs before the workspace or the database is touched, so an empty user ends
         // the job without resolving either.
         if (holder.getUser() == null) {
            ListenableWorker.Result success = ListenableWorker.Result.success();
            Intrinsics.checkExpressionValueIsNotNull(success, "Result.success()");
            return success;
         }

         // When no workspace detail is cached, the user is saved with a null workspace id.
         WorkspaceDetail workspaceDetail = this.getWorkspaceRepo().getCachedWorkspaceDetail();
         String workspaceId = workspaceDetail != null ? workspaceDetail.getWorkspaceUuid() : null;
         UserDao userDao = this.getDb().userDao();
         // getUser is called a second time here; if that call returns null, the branch is skipped
         // and throwNpe runs.
         User user = holder.getUser();
         if (user != null) {
            userDao.saveUser(workspaceId, user);
            ListenableWorker.Result success = ListenableWorker.Result.success();
            Intrinsics.checkExpressionValueIsNotNull(success, "Result.success()");
            return success;
         }
         // The NullPointerException raised here is caught below and becomes a failure.
         Intrinsics.throwNpe();
      } catch (Exception e) {
         Logger2.error("doNetworkCall error catch");
         ListenableWorker.Result failure = ListenableWorker.Result.failure();
         Intrinsics.checkExpressionValueIsNotNull(failure, "Result.failure()");
         return failure;
      }
      // Never reached, because every path in the try block either returns or throws.
      throw null;
   }

   public GetUserWorker(@NotNull Context context, @NotNull WorkerParameters params) {
      super(context, params);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(params, "params");
      // Dependencies are resolved lazily from the Koin root scope
      Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
      // A null qualifier and null parameters ask Koin for the default UserApi definition.
      this.userServiceDelegate = LazyKt.lazy(new UserServiceLookup(rootScope, null, null));
      rootScope = this.getKoin().getScopeRegistry().getRootScope();
      this.dbDelegate = LazyKt.lazy(new ChannelDatabaseLookup(rootScope, null, null));
      rootScope = this.getKoin().getScopeRegistry().getRootScope();
      this.workspaceRepoDelegate = LazyKt.lazy(new WorkspaceRepoLookup(rootScope, null, null));
   }

   @Override
   @NotNull
   public Koin getKoin() {
      // The default implementation returns the global Koin instance, so Koin must already be
      // started when the constructor calls this.
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   /**
    * The first call runs the Koin lookup for UserApi, and later calls reuse that instance.
    */
   public final UserApi getUserService() {
      Lazy delegate = this.userServiceDelegate;
      KProperty property = delegatedProperties[0];
      return (UserApi)delegate.getValue();
   }

   /**
    * Resolved once from the root scope on first access; the cast relies on the lookup returning a
    * ChannelDatabase.
    */
   public final ChannelDatabase getDb() {
      Lazy delegate = this.dbDelegate;
      KProperty property = delegatedProperties[1];
      return (ChannelDatabase)delegate.getValue();
   }

   /**
    * Resolved on first access only, for example when fetchUser reads the cached workspace detail.
    */
   public final WorkspaceRepository getWorkspaceRepo() {
      Lazy delegate = this.workspaceRepoDelegate;
      KProperty property = delegatedProperties[2];
      return (WorkspaceRepository)delegate.getValue();
   }

   static {
      // Fills the slots in the same order the getters index them: 0, then 1, then 2.
      KProperty[] properties = new KProperty[3];
      PropertyReference1Impl userServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUserWorker.class), "userService", "getUserService()Lcom/l4b/app/repository/network/UserService;");
      Reflection.property1(userServiceProperty);
      properties[0] = userServiceProperty;
      PropertyReference1Impl dbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUserWorker.class), "db", "getDb()Lcom/l4b/app/repository/db/ChannelDatabase;");
      Reflection.property1(dbProperty);
      properties[1] = dbProperty;
      PropertyReference1Impl workspaceRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetUserWorker.class), "workspaceRepo", "getWorkspaceRepo()Lcom/l4b/app/repository/WorkspaceRepository;");
      Reflection.property1(workspaceRepoProperty);
      properties[2] = workspaceRepoProperty;
      delegatedProperties = properties;
   }
}
