/*
 * Backs a profile and workspace-administration screen. The constructor wires repository LiveData
 * streams into MediatorLiveData fields that the UI observes: the account, personas, the active
 * workspace user and whether it may invite, the workspace list with the current one first, the
 * user list, and a chosen CSV file. Most action methods return a repository LiveData directly,
 * while switchWorkspace and loadWorkspaceDetail wrap a repository stream in their own loader that
 * ends in a Boolean result. The loading flag is shared: workspace, persona, active-user and logout
 * observers all post to it, so it shows whichever posted last. The account is read once at
 * construction; a null account uuid sets accountMissing, and uploadPersonaAttachment and
 * attachPersona throw NullPointerException without an account.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ExportDownloadResponse;
import com.l4b.app.repository.models.ExportGenerateResponse;
import com.l4b.app.repository.models.NewUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.PersonaHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.UserRolesData;
import com.l4b.app.repository.models.UsersInvitePost;
import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.repository.models.WorkspacePlan;
import com.l4b.app.repository.models.entity.Workspace;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.UserView;
import com.l4b.app.repository.models.view.WorkspaceDetailView;
import com.latch.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.opencsv.CSVReader;

/**
 * Every observer is registered in the constructor, but a MediatorLiveData only observes its
 * sources while it is active itself, so nothing flows into a field until the UI observes it.
 */
public final class ProfileViewViewModel extends BaseViewModel {
   /**
    * Set by setSelectedRole from the userRoles choices and read by inviteUser; while it is unset,
    * the invite carries a null role.
    */
   @Nullable
   public UserRolesData selectedRole;
   /**
    * Display name of the active user's persona, refreshed by the selectedPersona observer; stays
    * null when the account has no uuid or the persona is absent.
    */
   public String personaName;
   @NotNull
   public final Application application;
   @NotNull
   public final AppExecutors executors;
   @NotNull
   public final AccountRepository sessionRepo;
   @NotNull
   public final WorkspaceRepository workspaceRepo;
   public final UserRepository userRepo;
   @NotNull
   public final MediatorLiveData<Account> accountResult;
   /**
    * Snapshot taken once in the constructor from sessionRepo; later session changes do not reach
    * it, whereas switchWorkspace reads sessionRepo afresh.
    */
   @Nullable
   public final Account account;
   @NotNull
   public LiveData<Resource<Account>> accountSource;
   @NotNull
   public MediatorLiveData<Persona> selectedPersona;
   @NotNull
   public MediatorLiveData<Resource<List<Workspace>>> workspacesResult;
   @NotNull
   public MediatorLiveData<Workspace> currentWorkspace;
   @NotNull
   public MediatorLiveData<Boolean> canInviteUsers;
   @NotNull
   public MediatorLiveData<Boolean> isPrimaryOwner;
   /**
    * One flag for the whole screen; since postValue delivers only the last value posted before
    * dispatch, rapid LOADING and SUCCESS posts from different streams can collapse into one.
    */
   @NotNull
   public MediatorLiveData<Boolean> loading;
   @NotNull
   public MediatorLiveData<List<UserRolesData>> userRoles;
   /**
    * File picked for bulk invites; hasCsvFile and csvFileName derive from it, and importCsvUsers
    * opens its current value.
    */
   @NotNull
   public MediatorLiveData<File> csvFile;
   @NotNull
   public MediatorLiveData<Boolean> hasCsvFile;
   @NotNull
   public MediatorLiveData<String> csvFileName;
   /**
    * Replaced by a new instance on every importCsvUsers call.
    */
   @NotNull
   public MediatorLiveData<Resource<UsersInvitePost>> inviteResult;
   /**
    * Swapped for a fresh query by refreshUsersList, which detaches the old one from usersResult
    * first.
    */
   public LiveData<Resource<List<UserView>>> usersSource;
   @NotNull
   public MediatorLiveData<Resource<List<UserView>>> usersResult;
   public final LiveData<String> activeUserUuid;
   @NotNull
   public MediatorLiveData<Resource<UserView>> activeUserResult;
   @NotNull
   public MediatorLiveData<List<Persona>> personaListResult;
   @NotNull
   public MediatorLiveData<Boolean> accountMissing;
   /**
    * Stays null when the account uuid is null or empty, and then personaListResult has no source
    * at all.
    */
   @Nullable
   public LiveData<Resource<List<Persona>>> personasSource;

   public ProfileViewViewModel(@NotNull Application context, @NotNull AppExecutors appExecutors, @NotNull AccountRepository sessionRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull UserRepository userRepo) {
      super();
      this.application = context;
      this.executors = appExecutors;
      this.sessionRepo = sessionRepo;
      this.workspaceRepo = workspaceRepo;
      this.userRepo = userRepo;
      this.accountResult = new MediatorLiveData<>();
      this.account = this.sessionRepo.getAccount();
      this.accountSource = this.userRepo.fetchAccount();
      this.selectedPersona = new MediatorLiveData<>();
      this.workspacesResult = new MediatorLiveData<>();
      this.currentWorkspace = new MediatorLiveData<>();
      this.canInviteUsers = new MediatorLiveData<>();
      this.isPrimaryOwner = new MediatorLiveData<>();
      new MediatorLiveData<Boolean>();
      this.loading = new MediatorLiveData<>();
      this.userRepo.clearCache();
      this.userRoles = new MediatorLiveData<>();
      this.csvFile = new MediatorLiveData<>();
      this.hasCsvFile = new MediatorLiveData<>();
      this.csvFileName = new MediatorLiveData<>();
      this.inviteResult = new MediatorLiveData<>();
      // A null first argument with an empty id list is the query used here; refreshUsersList
      // rebuilds exactly the same one.
      List<String> noUserIds = CollectionsKt.emptyList();
      this.usersSource = this.userRepo.findUsersByIds(null, noUserIds);
      this.usersResult = new MediatorLiveData<>();
      this.activeUserUuid = this.workspaceRepo.observeCurrentUuid();
      this.activeUserResult = new MediatorLiveData<>();
      this.personaListResult = new MediatorLiveData<>();
      this.accountMissing = new MediatorLiveData<>();
      String accountUuid = this.account != null ? this.account.getUuid() : null;
      // Personas are fetched only for a non-empty uuid; the throwNpe inside cannot fire because
      // the uuid was just checked.
      if (accountUuid != null && accountUuid.length() != 0) {
         String personasUuid = this.account != null ? this.account.getUuid() : null;
         if (personasUuid == null) {
            Intrinsics.throwNpe();
         }

         this.personasSource = this.userRepo.getPersonas(personasUuid);
      }

      // Attaches the current-workspace stream; switchWorkspace calls this again after a successful
      // switch.
      this.loadCurrentWorkspace();
      // Starts the CSV state empty, so once observed, the two derived fields below report false
      // and an empty name.
      this.csvFile.postValue(null);
      this.hasCsvFile.addSource(this.csvFile, new Observer<File>() {
         @Override
         public final void onChanged(@Nullable File file) {
            ProfileViewViewModel.this.getCsvFileReady().postValue(file != null);
         }
      });
      this.csvFileName.addSource(this.csvFile, new Observer<File>() {
         @Override
         public final void onChanged(@Nullable File file) {
            if (file != null) {
               ProfileViewViewModel.this.getCsvFileName().postValue(file.getName());
            } else {
               ProfileViewViewModel.this.getCsvFileName().postValue("");
            }

         }
      });
      // Holds the user stream for the latest active uuid so the observer below can detach it when
      // the uuid changes; without removal, updates for an earlier user would keep reaching
      // activeUserResult.
      final Ref.ObjectRef<LiveData<Resource<UserView>>> userRef = new Ref.ObjectRef<>();
      userRef.element = null;
      // Only two roles are offered for invites: the deputy label maps to ADMIN and the user label
      // to VIEWER.
      List<UserRolesData> userRolesList = new ArrayList<>();
      String deputyLabel = this.application.getString(R.string.user_role_deputy_clo);
      UserRolesData deputyRole = new UserRolesData(deputyLabel, "", UserRole.ADMIN);
      String userLabel = this.application.getString(R.string.user_role_user);
      UserRolesData userRole = new UserRolesData(userLabel, "", UserRole.VIEWER);
      userRolesList.add(deputyRole);
      userRolesList.add(userRole);
      this.userRoles.postValue(userRolesList);
      this.activeUserResult.addSource(this.activeUserUuid, new Observer<String>() {
         @Override
         public final void onChanged(String activeUserUuidString) {
            if (userRef.element != null) {
               ProfileViewViewModel.this.getActiveUserResult().removeSource(userRef.element);
            }

            // A null stream from getUser throws NullPointerException just below instead of adding
            // a null source.
            userRef.element = ProfileViewViewModel.this.userRepo.getUser(activeUserUuidString);
            LiveData<Resource<UserView>> userSource = userRef.element;
            if (userSource == null) {
               Intrinsics.throwNpe();
            }

            ProfileViewViewModel.this.getActiveUserResult().addSource(userSource, new Observer<Resource<UserView>>() {
               @Override
               public final void onChanged(Resource<UserView> resource) {
                  ProfileViewViewModel.this.getActiveUserResult().postValue(resource);
               }
            });
         }
      });
      this.workspacesResult.addSource(this.workspaceRepo.loadWorkspaces(), new Observer<Resource<List<Workspace>>>() {
         @Override
         public final void onChanged(Resource<List<Workspace>> response) {
            // Every status, LOADING with null data included, goes through sortCurrentFirst, so the
            // posted list is never null: missing data becomes an empty list. Each case rebuilds
            // the Resource with the same status and keeps the error message.
            List<Workspace> workspaces = ProfileViewViewModel.this.sortCurrentFirst(response.data);
            switch (response.status) {
               case SUCCESS:
                  ProfileViewViewModel.this.getWorkspacesResult().postValue(Resource.success(workspaces));
                  break;
               case ERROR:
                  ProfileViewViewModel.this.getWorkspacesResult().postValue(Resource.error(response.message, workspaces));
                  break;
               case LOADING:
                  ProfileViewViewModel.this.getWorkspacesResult().postValue(Resource.loading(workspaces));
                  break;
               default:
                  break;
            }

         }
      });
      this.usersResult.addSource(this.usersSource, new Observer<Resource<List<UserView>>>() {
         @Override
         public final void onChanged(Resource<List<UserView>> response) {
            ProfileViewViewModel.this.getUsersResult().postValue(response);
         }
      });
      this.accountResult.addSource(this.accountSource, new Observer<Resource<Account>>() {
         @Override
         public final void onChanged(Resource<Account> response) {
            // Only responses carrying data are forwarded, so a loading or error response without
            // data leaves the last account in place.
            if (response.data != null) {
               ProfileViewViewModel.this.getAccountResult().postValue(response.data);
            }

         }
      });
      LiveData<Resource<List<Persona>>> personas = this.personasSource;
      if (personas != null) {
         this.personaListResult.addSource(personas, new Observer<Resource<List<Persona>>>() {
            @Override
            public final void onChanged(Resource<List<Persona>> response) {
               if (response.data != null) {
                  ProfileViewViewModel.this.getPersonaListResult().postValue(response.data);
               }

               // Posted on every emission, so a finished persona load clears the shared flag even
               // if another stream is still loading.
               ProfileViewViewModel.this.getLoading().postValue(response.status == Status.LOADING);
            }
         });
      }

      this.canInviteUsers.addSource(this.activeUserResult, new Observer<Resource<UserView>>() {
         @Override
         public final void onChanged(Resource<UserView> response) {
            // ERROR posts nothing to canInviteUsers or isPrimaryOwner, so both keep their last
            // values.
            switch (response.status) {
               case SUCCESS:
                  ProfileViewViewModel.this.getLoading().postValue(false);
                  Logger2.info("Successfully obtained current workspace detail");
                  UserView userView = response.data;
                  User user = userView != null ? userView.getUser() : null;
                  UserRole role = user != null ? user.getRole() : null;
                  // PRIMARY_OWNER, SECONDARY_OWNER and ADMIN may invite. isPrimaryOwner is posted
                  // only in this branch, so for any other role or a missing user it keeps what it
                  // held before. Example: an ADMIN user gives canInviteUsers true and
                  // isPrimaryOwner false.
                  if (role == UserRole.PRIMARY_OWNER || role == UserRole.SECONDARY_OWNER || role == UserRole.ADMIN) {
                     ProfileViewViewModel.this.getCanInvite().postValue(true);
                     ProfileViewViewModel.this.getPrimaryOwnerFlag().postValue(response.data.getUser().getRole() == UserRole.PRIMARY_OWNER);
                  } else {
                     ProfileViewViewModel.this.getCanInvite().postValue(false);
                  }
                  break;
               case ERROR:
                  ProfileViewViewModel.this.getLoading().postValue(false);
                  Logger2.info("Error obtaining current workspace detail");
                  break;
               case LOADING:
                  ProfileViewViewModel.this.getLoading().postValue(true);
                  Logger2.info("Loading current workspace detail");
                  break;
               default:
                  break;
            }

         }
      });
      // Only a null uuid marks the account missing; an empty uuid takes the else branch and still
      // wires selectedPersona, though no personas were fetched.
      if ((this.account != null ? this.account.getUuid() : null) == null) {
         this.accountMissing.postValue(true);
      } else {
         this.selectedPersona.addSource(this.activeUserResult, new Observer<Resource<UserView>>() {
            @Override
            public final void onChanged(Resource<UserView> response) {
               if (response.data != null) {
                  // The persona is posted even when null, which clears any earlier selection.
                  ProfileViewViewModel.this.getSelectedPersona().postValue(response.data.getPersona());
                  Persona persona = response.data.getPersona();
                  ProfileViewViewModel.this.personaName = persona != null ? persona.getDisplayName() : null;
               }

               ProfileViewViewModel.this.getLoading().postValue(response.status == Status.LOADING);
            }
         });
      }

   }

   @NotNull
   public final MediatorLiveData<Boolean> getLoading() {
      return this.loading;
   }

   @NotNull
   public final LiveData<Resource<Void>> resendVerificationEmail() {
      return this.userRepo.verifyEmail();
   }

   public final void clearSession() {
      this.sessionRepo.clearSession();
   }

   /**
    * Same call as refreshWorkspaceList.
    */
   public final void refreshWorkspaces() {
      this.workspaceRepo.refresh();
   }

   /**
    * Does nothing when no FM account is current or logOut returns null. Otherwise the logout
    * status drives the shared loading flag through observeForever, which runs without a lifecycle
    * owner.
    */
   public final void logOutFmSdk() {
      FMAccount currentAccount = FMAccount.Companion.current();
      if (currentAccount != null) {
         LiveData<FMResult<Void>> logoutSource = currentAccount.logOut();
         if (logoutSource != null) {
            logoutSource.observeForever(new Observer<FMResult<Void>>() {
               @Override
               public final void onChanged(FMResult<Void> result) {
                  com.ixvobex.messenger.sdk.repository.constant.Status status = result.status;
                  switch (status) {
                     case SUCCESS:
                        ProfileViewViewModel.this.getLoading().postValue(false);
                        Logger2.info("Successfully logged out of FM SDK");
                        break;
                     case ERROR:
                        ProfileViewViewModel.this.getLoading().postValue(false);
                        Logger2.info("Error logging out of FM SDK");
                        break;
                     case LOADING:
                        ProfileViewViewModel.this.getLoading().postValue(true);
                        break;
                     default:
                        break;
                  }

               }
            });
         }
      }

   }

   public final void reloadUsers() {
      this.userRepo.reload();
   }

   public final void refreshPersonas() {
      this.userRepo.refreshPersonas();
   }

   public final void refreshInvites() {
      this.userRepo.refreshInvites();
   }

   public final void refreshWorkspaceList() {
      this.workspaceRepo.refresh();
   }

   /**
    * Forwards to userRepo.createPersona; a null persona throws NullPointerException before any
    * request.
    */
   @NotNull
   public final LiveData<Resource<PersonaHolder>> fetchPersona(@Nullable Persona persona) {
      if (persona == null) {
         Intrinsics.throwNpe();
      }

      return this.userRepo.createPersona(persona);
   }

   /**
    * Needs the account snapshot for its uuid and throws without it; persona and attachment are
    * passed on unchecked.
    */
   @NotNull
   public final LiveData<Resource<PersonaHolder>> uploadPersonaAttachment(@Nullable Persona persona, @Nullable Attachment attachment) {
      Account currentAccount = this.account;
      if (currentAccount == null) {
         Intrinsics.throwNpe();
      }

      return this.userRepo.updatePersonaWithAttachment(persona, currentAccount.getUuid(), attachment);
   }

   /**
    * Changes the given user in place: its role is cleared to null and its persona uuid set, null
    * when no persona is given, before saving. A null user skips both steps and then throws.
    */
   @NotNull
   public final LiveData<Resource<UserHolder>> assignPersona(@Nullable Persona persona, @Nullable User user) {
      if (user != null) {
         user.setRole(null);
      }

      if (user != null) {
         user.setPersonaUuid(persona != null ? persona.getUuid() : null);
      }

      if (user == null) {
         Intrinsics.throwNpe();
      }

      return this.userRepo.saveUser(user);
   }

   /**
    * Unlike switchWorkspace, this only loads the detail for the workspace and reports whether it
    * exists; it does not refresh or reload the current workspace.
    */
   @NotNull
   public final LiveData<Resource<Boolean>> loadWorkspaceDetail(@Nullable Workspace workspace) {
      final MediatorLiveData<Resource<Boolean>> loader = new MediatorLiveData<>();
      final String workspaceId = workspace != null ? workspace.getUuid() : null;
      if (workspaceId == null) {
         // Without a uuid the error is posted at once and the shared loading flag is left
         // unchanged.
         loader.postValue(Resource.error("No workspace selected", false));
      } else {
         loader.postValue(Resource.loading(false));
         this.loading.postValue(true);
         // Registration is posted to the main thread because MediatorLiveData.addSource must run
         // there, so this method may be called from any thread.
         this.executors.mainThread().execute(new Runnable() {
            @Override
            public final void run() {
               final LiveData<Resource<WorkspaceDetailView>> wsDetailSource = ProfileViewViewModel.this.getWorkspaceRepo().getWorkspaceDetailView(workspaceId);
               loader.addSource(wsDetailSource, new Observer<Resource<WorkspaceDetailView>>() {
                  @Override
                  public final void onChanged(Resource<WorkspaceDetailView> response) {
                     // The source is removed on SUCCESS or ERROR so a later emission cannot
                     // overwrite the result. LOADING is ignored, since loader and loading were
                     // already set above, and a SUCCESS with null data is reported as an error.
                     switch (response.status) {
                        case SUCCESS:
                           loader.removeSource(wsDetailSource);
                           if (response.data == null) {
                              loader.postValue(Resource.error("No workspace", false));
                           } else {
                              loader.postValue(Resource.success(true));
                           }
                           ProfileViewViewModel.this.getLoading().postValue(false);
                           break;
                        case ERROR:
                           loader.removeSource(wsDetailSource);
                           loader.postValue(Resource.error(response.message, false));
                           ProfileViewViewModel.this.getLoading().postValue(false);
                           break;
                        default:
                           break;
                     }

                  }
               });
            }
         });
      }

      return loader;
   }

   @NotNull
   public final LiveData<Resource<WorkspaceHolder>> uploadWorkspaceAttachment(@Nullable Workspace workspace, @Nullable Attachment attachment) {
      if (workspace == null) {
         Intrinsics.throwNpe();
      }

      if (attachment == null) {
         Intrinsics.throwNpe();
      }

      return this.workspaceRepo.createWorkspaceWithAttachment(workspace, attachment);
   }

   /**
    * Sends a single invite with the role taken from selectedRole at call time; the phone number
    * may be null and is passed as is.
    */
   @NotNull
   public final LiveData<Resource<UsersInvitePost>> inviteUser(@Nullable String phoneNumber, @NotNull String email) {
      NewUser newUser = new NewUser();
      newUser.setPhoneNumber(phoneNumber);
      newUser.setEmail(email);
      UserRolesData role = this.selectedRole;
      newUser.setRole(role != null ? role.getUserRole() : null);
      List<NewUser> submitList = new ArrayList<>();
      submitList.add(newUser);
      return this.userRepo.inviteUsers(submitList);
   }

   // Puts the workspace matching the current workspace detail first, followed by all others.
   public final List<Workspace> sortCurrentFirst(List<Workspace> workspaces) {
      // Matching uses null-safe equality, so with no cached detail the target uuid is null.
      // Example: [A, B, C] with detail uuid B gives [B, A, C]; with no match the order stays [A,
      // B, C]; a null list gives an empty one.
      WorkspaceDetail detail = this.workspaceRepo.getCachedWorkspaceDetail();
      List<Workspace> currentWorkspaceList = new ArrayList<>();
      Workspace current = null;
      if (workspaces != null) {
         for (Workspace workspace : workspaces) {
            if (Intrinsics.areEqual(workspace.getUuid(), detail != null ? detail.getWorkspaceUuid() : null)) {
               current = workspace;
               break;
            }
         }
      }

      if (current != null) {
         currentWorkspaceList.add(current);
      }

      Collection<Workspace> others = null;
      if (workspaces != null) {
         others = new ArrayList<>();
         for (Workspace workspace : workspaces) {
            // This pass drops every workspace with the current uuid, so if several share it, only
            // the first one found appears in the result.
            if (!Intrinsics.areEqual(workspace.getUuid(), detail != null ? detail.getWorkspaceUuid() : null)) {
               others.add(workspace);
            }
         }
      }

      if (others != null && !others.isEmpty()) {
         currentWorkspaceList.addAll(others);
      }

      return currentWorkspaceList;
   }

   /**
    * Posting null resets hasCsvFile to false and csvFileName to an empty string through the
    * constructor's observers.
    */
   public final void clearCsvFile() {
      this.csvFile.postValue(null);
   }

   public final void setSelectedRole(@NotNull UserRolesData role) {
      this.selectedRole = role;
   }

   /**
    * Each call invokes userRepo.deleteAccount and returns its stream, so it should be read only
    * when deletion is intended.
    */
   @NotNull
   public final LiveData<Resource<Void>> getSaveResult() {
      return this.userRepo.deleteAccount();
   }

   /**
    * Throws NullPointerException without an account snapshot; the persona itself may be null and
    * is passed on.
    */
   @NotNull
   public final LiveData<Resource<PersonaHolder>> attachPersona(@Nullable Persona selectedPersona) {
      Account currentAccount = this.account;
      if (currentAccount == null) {
         Intrinsics.throwNpe();
      }

      return this.userRepo.updatePersona(selectedPersona, currentAccount.getUuid());
   }

   /**
    * Must be called on the main thread, because addSource runs directly here, unlike in
    * loadWorkspaceDetail.
    */
   @NotNull
   public final LiveData<Resource<Boolean>> switchWorkspace(@Nullable final Workspace workspace) {
      final MediatorLiveData<Resource<Boolean>> loader = new MediatorLiveData<>();
      String workspaceId = workspace != null ? workspace.getUuid() : null;
      WorkspaceDetail currentWorkspaceDetail = this.workspaceRepo.getCachedWorkspaceDetail();
      if (workspaceId == null) {
         loader.postValue(Resource.error("No workspace selected", false));
      } else if (Intrinsics.areEqual(currentWorkspaceDetail != null ? currentWorkspaceDetail.getWorkspaceUuid() : null, workspaceId)) {
         Logger2.info("Selected workspace is the current selected workspace");
      } else {
         loader.postValue(Resource.loading(false));
         this.loading.postValue(true);
         final LiveData<Resource<WorkspaceDetailView>> wsDetailViewSource = this.workspaceRepo.getWorkspaceDetailView(workspaceId);
         loader.addSource(wsDetailViewSource, new Observer<Resource<WorkspaceDetailView>>() {
            @Override
            public final void onChanged(Resource<WorkspaceDetailView> response) {
               switch (response.status) {
                  case SUCCESS:
                     // If the workspace carries an FM domain id, it becomes the SDK's active
                     // domain before the rest of the success handling.
                     if (workspace.getFmDomainId() != null) {
                        FMAccountService shared = FMAccountService.Companion.getShared();
                        String fmDomainId = workspace.getFmDomainId();
                        if (fmDomainId == null) {
                           Intrinsics.throwNpe();
                        }

                        shared.setActiveDomain(fmDomainId);
                     }

                     loader.removeSource(wsDetailViewSource);
                     WorkspaceDetailView wsDetailView = response.data;
                     // Reads the session account afresh rather than the snapshot taken at
                     // construction.
                     Account sessionAccount = ProfileViewViewModel.this.getSessionRepo().getAccount();
                     if (wsDetailView != null && sessionAccount != null) {
                        // The refresh and reload are posted to the main thread, and success is
                        // posted only after loadCurrentWorkspace has run; the return skips the
                        // error posting below.
                        ProfileViewViewModel.this.getExecutors().mainThread().execute(new Runnable() {
                           @Override
                           public final void run() {
                              ProfileViewViewModel.this.getWorkspaceRepo().refresh();
                              ProfileViewViewModel.this.loadCurrentWorkspace();
                              loader.postValue(Resource.success(true));
                              ProfileViewViewModel.this.getLoading().postValue(false);
                           }
                        });
                        return;
                     }

                     // Reached when the detail has no data or no session account exists.
                     loader.postValue(Resource.error("No workspace", false));
                     ProfileViewViewModel.this.getLoading().postValue(false);
                     break;
                  case ERROR:
                     loader.removeSource(wsDetailViewSource);
                     loader.postValue(Resource.error(response.message, false));
                     ProfileViewViewModel.this.getLoading().postValue(false);
                     break;
                  default:
                     break;
               }

            }
         });
      }

      return loader;
   }

   /**
    * A null path is ignored and keeps the current file, so clearCsvFile is the way to reset. The
    * path is not checked here; importCsvUsers opens it.
    */
   public final void setCsvFile(@Nullable String filePath) {
      if (filePath != null) {
         File file = new File(filePath);
         this.csvFile.postValue(file);
      }

   }

   @Nullable
   public final LiveData<Resource<ExportDownloadResponse>> getExportDownload() {
      return this.userRepo.downloadExport();
   }

   /**
    * Forwards to workspaceRepo.createWorkspace; a null workspace throws NullPointerException
    * first.
    */
   @NotNull
   public final LiveData<Resource<WorkspaceHolder>> fetchWorkspace(@Nullable Workspace workspace) {
      if (workspace == null) {
         Intrinsics.throwNpe();
      }

      return this.workspaceRepo.createWorkspace(workspace);
   }

   @Nullable
   public final LiveData<Resource<ExportGenerateResponse>> getExportGenerate() {
      return this.userRepo.generateExport();
   }

   /**
    * A null id throws NullPointerException before deletePersona is called.
    */
   @NotNull
   public final LiveData<Resource<Void>> removeUser(@Nullable String userId) {
      // The persona screens delete a persona through this, with the persona's uuid.
      if (userId == null) {
         Intrinsics.throwNpe();
      }

      return this.userRepo.deletePersona(userId);
   }

   /**
    * Leaves the current workspace: deletes this account's user in it (the profile's leave row).
    * Each read starts a new request, so it is read once the user has confirmed.
    */
   @NotNull
   public final LiveData<Resource<Void>> getDeleteResult() {
      // The workspace user uuid is read from AppPreferences at call time, not from the account
      // snapshot.
      return this.userRepo.deleteUser(AppPreferences.INSTANCE.getCurrentWorkspaceUserUuid());
   }

   /**
    * Hands the token to userRepo.logout and returns its stream; nothing else is checked here.
    */
   @NotNull
   public final LiveData<Resource<Void>> verifyToken(@NotNull String token) {
      return this.userRepo.logout(token);
   }

   @NotNull
   public final MediatorLiveData<Account> getAccountResult() {
      return this.accountResult;
   }

   @Nullable
   public final LiveData<Resource<List<Persona>>> getPersonasSource() {
      return this.personasSource;
   }

   public final boolean isOwnPhoneNumber(@NotNull String inputNumber) {
      boolean isOwn = false;
      try {
         // With a null default region, libphonenumber parses only numbers in international form
         // with a leading plus; anything else throws NumberParseException, which is logged, and
         // the method returns false.
         Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(inputNumber, null);
         // E.164 is a plus, the country code and digits with no separators, so the match succeeds
         // only when the account stores its number in that form; a missing account number gives
         // false.
         String formatted = PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
         Account currentAccount = this.account;
         isOwn = Intrinsics.areEqual(formatted, currentAccount != null ? currentAccount.getPhoneNumber() : null);
      } catch (NumberParseException e) {
         Logger2.warn("NumberParseException, e=%s", e.getMessage());
      }

      return isOwn;
   }

   @NotNull
   public final MediatorLiveData<List<Persona>> getPersonaListResult() {
      return this.personaListResult;
   }

   @NotNull
   public final MediatorLiveData<Resource<UserView>> getActiveUserResult() {
      return this.activeUserResult;
   }

   /**
    * Each call attaches the current observeCurrentWorkspace stream to currentWorkspace. SUCCESS
    * posts the workspace even when data is null, and ERROR posts nothing, so the last workspace
    * stays shown.
    */
   public final void loadCurrentWorkspace() {
      this.currentWorkspace.addSource(this.workspaceRepo.observeCurrentWorkspace(), new Observer<Resource<Workspace>>() {
         @Override
         public final void onChanged(Resource<Workspace> response) {
            switch (response.status) {
               case SUCCESS:
                  ProfileViewViewModel.this.getLoading().postValue(false);
                  Logger2.info("Successfully obtained current workspace");
                  ProfileViewViewModel.this.getCurrentWorkspaceResult().postValue(response.data);
                  break;
               case ERROR:
                  ProfileViewViewModel.this.getLoading().postValue(false);
                  Logger2.info("Error obtaining current workspace");
                  break;
               case LOADING:
                  ProfileViewViewModel.this.getLoading().postValue(true);
                  Logger2.info("Loading current workspace");
                  break;
               default:
                  break;
            }

         }
      });
   }

   @NotNull
   public final AppExecutors getExecutors() {
      return this.executors;
   }

   @NotNull
   public final MediatorLiveData<String> getCsvFileName() {
      return this.csvFileName;
   }

   @NotNull
   public final MediatorLiveData<Workspace> getCurrentWorkspaceResult() {
      return this.currentWorkspace;
   }

   @NotNull
   public final LiveData<Resource<WorkspacePlan>> getWorkspacePlan() {
      return this.workspaceRepo.getWorkspacePlan();
   }

   /**
    * Maps the account's region code to its calling code, for example "US" to 1 or "GB" to 44;
    * libphonenumber returns 0 for a region it does not know. Null when the account or its country
    * is absent.
    */
   @Nullable
   public final Integer getCountryCode() {
      Account currentAccount = this.account;
      return (currentAccount != null ? currentAccount.getCountry() : null) != null
            ? Integer.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(this.account.getCountry())) : null;
   }

   @NotNull
   public final MediatorLiveData<Persona> getSelectedPersona() {
      return this.selectedPersona;
   }

   @NotNull
   public final AccountRepository getSessionRepo() {
      return this.sessionRepo;
   }

   @NotNull
   public final MediatorLiveData<Boolean> getCsvFileReady() {
      return this.hasCsvFile;
   }

   @NotNull
   public final MediatorLiveData<Boolean> getPrimaryOwnerFlag() {
      return this.isPrimaryOwner;
   }

   @NotNull
   public final MediatorLiveData<List<UserRolesData>> getUserRoles() {
      return this.userRoles;
   }

   @NotNull
   public final MediatorLiveData<Resource<UsersInvitePost>> getInviteResult() {
      return this.inviteResult;
   }

   @NotNull
   public final MediatorLiveData<Boolean> getCanInvite() {
      return this.canInviteUsers;
   }

   @NotNull
   public final WorkspaceRepository getWorkspaceRepo() {
      return this.workspaceRepo;
   }

   @NotNull
   public final MediatorLiveData<Resource<List<UserView>>> getUsersResult() {
      return this.usersResult;
   }

   /**
    * Detaching the old source first means only the new query feeds usersResult, and earlier
    * results stop arriving.
    */
   public final void refreshUsersList() {
      this.usersResult.removeSource(this.usersSource);
      List<String> noUserIds = CollectionsKt.emptyList();
      this.usersSource = this.userRepo.findUsersByIds(null, noUserIds);
      this.usersResult.addSource(this.usersSource, new Observer<Resource<List<UserView>>>() {
         @Override
         public final void onChanged(Resource<List<UserView>> response) {
            ProfileViewViewModel.this.getUsersResult().postValue(response);
         }
      });
   }

   @NotNull
   public final MediatorLiveData<Resource<List<Workspace>>> getWorkspacesResult() {
      return this.workspacesResult;
   }

   /**
    * Reads the chosen file, turns the first column of each row into a VIEWER invite and sends all
    * of them in one inviteUsers call. csvFile must hold a file, because FileInputStream throws on
    * a null one. Opening and reading failures are rethrown unchanged through sneakyThrow after the
    * reader is closed.
    */
   public final void importCsvUsers() {
      CSVReader csvReader = null;
      try {
         // A new instance is made on each import, so observers must fetch getInviteResult() after
         // calling this; an instance read earlier gets nothing from this import.
         this.inviteResult = new MediatorLiveData<>();
         List<NewUser> inviteUsers = new ArrayList<>();
         csvReader = new CSVReader(new InputStreamReader(new FileInputStream(this.csvFile.getValue()), "UTF-8"));
         String[] record = csvReader.readNext();
         if (record == null || record.length == 0 || !Intrinsics.areEqual(record[0], "email")) {
            // An empty file posts a format error and returns without any request; the finally
            // block still closes the reader.
            if (record == null || record.length == 0) {
               this.inviteResult.postValue(Resource.error(this.application.getString(R.string.csv_format_error), null));
               return;
            }

            // Reading stops at the first row with no fields, so any rows after it are not
            // imported.
            do {
               NewUser newUser = new NewUser();
               newUser.setEmail(record[0]);
               newUser.setRole(UserRole.VIEWER);
               inviteUsers.add(newUser);
               record = csvReader.readNext();
            } while (record != null && record.length != 0);
         } else {
            // The first row is a header; the addresses follow it.
            String[] row = csvReader.readNext();
            // A file holding only the header leaves the list empty, and inviteUsers is still
            // called with it.
            while (row != null && row.length != 0) {
               NewUser newUser = new NewUser();
               newUser.setEmail(row[0]);
               newUser.setRole(UserRole.VIEWER);
               inviteUsers.add(newUser);
               row = csvReader.readNext();
            }
         }

         this.inviteResult.addSource(this.userRepo.inviteUsers(inviteUsers), new Observer<Resource<UsersInvitePost>>() {
            @Override
            public final void onChanged(Resource<UsersInvitePost> response) {
               ProfileViewViewModel.this.getInviteResult().postValue(response);
            }
         });
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      } finally {
         // Close errors are swallowed so they do not hide an exception thrown from the try block.
         if (csvReader != null) {
            try {
               csvReader.close();
            } catch (IOException ignored) {
            }
         }
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as it is; the
      // RuntimeException return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
