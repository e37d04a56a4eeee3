/*
 * Supplies a channel's followers to a screen as two LiveData lists: allFollowers, holding
 * followers not in the NOT_FOLLOWING state and narrowed by the search text, and filteredFollowers,
 * holding approved followers with a managing channel or workspace role. Each new searchQuery value
 * runs loadFollowers, which swaps the repository source that allFollowers observes. Each
 * successful result goes to updateFollowers, which merges it into the followers list and
 * recomputes both lists. The loading flag follows the LOADING status of the sources.
 * removeFromList and changeFollowerRoleLocally rebuild both lists from allFollowers' current value
 * without fetching, while the other actions forward to the repositories.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.ChannelFollowerHolder;
import com.l4b.app.repository.models.ChannelFollowerInvite;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelFollowersViewModel extends ViewModel {
	@NotNull
	public final LiveData<Resource<Channel>> channel;
	public boolean searchMode;
	@NotNull
	public LiveData<Resource<List<ChannelFollower>>> followersSource;
	public final String channelUuid;
	/**
	 * The constructor attaches this to allFollowers. Each non-null value starts a new load for
	 * that text.
	 */
	@NotNull
	public final MutableLiveData<String> searchQuery;
	/**
	 * Followers not in the NOT_FOLLOWING state, narrowed to name matches when a search is active.
	 * The first load is the exception, as it posts the fetched list whole.
	 */
	@NotNull
	public MediatorLiveData<Resource<List<ChannelFollower>>> allFollowers;
	/**
	 * Approved followers whose channel role passes hasManageRole or whose user role passes
	 * isWorkspaceManager, narrowed by the same name test as allFollowers.
	 */
	@NotNull
	public MutableLiveData<Resource<List<ChannelFollower>>> filteredFollowers;
	@NotNull
	public MediatorLiveData<Boolean> loading;
	// Every follower fetched so far, merged across loads
	@NotNull
	public final List<ChannelFollower> followers;
	public final ChannelRepository repository;
	@NotNull
	public final WorkspaceRepository workspaceRepository;

	/**
	 * Static bridges that let the anonymous observers call the instance methods.
	 */
	public static final void access(ChannelFollowersViewModel viewModel, String searchQuery) {
		viewModel.loadFollowers(searchQuery);
	}

	public static final void access(ChannelFollowersViewModel viewModel, List followers, String searchQuery) {
		viewModel.updateFollowers(followers, searchQuery);
	}

	/**
	 * Deletes the follower through the repository only. The local lists change only when the
	 * caller also runs removeFromList.
	 */
	@NotNull
	public final LiveData<Resource<Void>> removeFollower(@NotNull ChannelFollower channelFollower) {
		Intrinsics.checkParameterIsNotNull(channelFollower, "channelFollower");
		return this.repository.deleteChannelFollower(channelFollower.getUuid());
	}

	/**
	 * Passes the new role and null for the state and comment, so the repository call changes only
	 * the role.
	 */
	@NotNull
	public final LiveData<Resource<ChannelFollowerHolder>> updateFollowerRole(@NotNull ChannelFollower channelFollower, @NotNull ChannelFollowerRole newRole) {
		Intrinsics.checkParameterIsNotNull(channelFollower, "channelFollower");
		Intrinsics.checkParameterIsNotNull(newRole, "newRole");
		return this.repository.findChannelFollower(channelFollower.getUuid(), newRole, null, null);
	}

	/**
	 * Passes null for the role, so only the member state, plus an optional comment, is sent.
	 */
	@NotNull
	public final LiveData<Resource<ChannelFollowerHolder>> updateFollowerState(@NotNull ChannelFollower channelFollower, @NotNull ChannelMemberState newStateRole, @Nullable String comment) {
		Intrinsics.checkParameterIsNotNull(channelFollower, "channelFollower");
		Intrinsics.checkParameterIsNotNull(newStateRole, "newStateRole");
		return this.repository.findChannelFollower(channelFollower.getUuid(), null, newStateRole, comment);
	}

	/**
	 * Builds one invite per uuid, each with a null first field and the VIEWER role, and sends them
	 * all in one call for this channel. For example, two uuids give two viewer invites.
	 */
	@NotNull
	public final LiveData<Resource<ChannelFollowerInviteResult>> inviteUsers(@NotNull List<String> userUuids) {
		Intrinsics.checkParameterIsNotNull(userUuids, "userUuids");
		List<ChannelFollowerInvite> parameterList = new ArrayList<>();
		for (String item : userUuids) {
			parameterList.add(new ChannelFollowerInvite(null, item, ChannelFollowerRole.VIEWER));
		}

		return this.repository.inviteFollowers(this.channelUuid, parameterList);
	}

	public final void refresh() {
		this.repository.refreshContentFollowers();
	}

	/**
	 * The old source is removed before the new one is added, so results for an earlier query no
	 * longer reach updateFollowers. The repository is asked again with the new query. An ERROR
	 * leaves both lists as they are and only clears loading. Any status outside the three cases
	 * returns without touching loading.
	 */
	public final void loadFollowers(final String searchQuery) {
		this.allFollowers.removeSource(this.followersSource);
		this.followersSource = this.repository.getChannelFollowersByRole(this.channelUuid, searchQuery);
		this.allFollowers.addSource(this.followersSource, new Observer<Resource<List<ChannelFollower>>>() {
			@Override
			public void onChanged(Resource<List<ChannelFollower>> it) {
				MutableLiveData<Boolean> loadingData;
				boolean isLoading;
				switch (it.status) {
					case SUCCESS:
						Logger2.log("Users loading SUCCESS");
						if (it.data != null) {
							ChannelFollowersViewModel.access(ChannelFollowersViewModel.this, it.data, searchQuery);
							loadingData = ChannelFollowersViewModel.this.getLoading();
							isLoading = false;
							break;
						}

						// A success without data counts as an empty list. In the merge branch this
						// adds nothing but still recomputes both lists from the followers gathered
						// so far.
						ChannelFollowersViewModel.access(ChannelFollowersViewModel.this, new ArrayList(), searchQuery);
						loadingData = ChannelFollowersViewModel.this.getLoading();
						isLoading = false;
						break;
					case ERROR:
						Logger2.log("Users loading ERROR");
						loadingData = ChannelFollowersViewModel.this.getLoading();
						isLoading = false;
						break;
					case LOADING:
						Logger2.log("Users loading LOADING");
						loadingData = ChannelFollowersViewModel.this.getLoading();
						isLoading = true;
						break;
					default:
						return;
				}

				// postValue may be called from any thread, and the value reaches observers later
				// on the main thread.
				loadingData.postValue(isLoading);
			}
		});
	}

	/**
	 * There are two paths. If allFollowers holds no data yet, the fetched list becomes the first
	 * state. Otherwise the fetched list is merged into followers and both lists are rebuilt from
	 * the whole merged set.
	 */
	public final void updateFollowers(List<ChannelFollower> followers, String searchQuery) {
		Resource<List<ChannelFollower>> current = this.allFollowers.getValue();
		// On the first result, allFollowers gets the fetched list as is, without the NOT_FOLLOWING
		// or search filters used in the other path. Only the manager list is filtered here.
		if ((current != null ? current.data : null) == null) {
			this.allFollowers.postValue(Resource.success(followers));
			List<ChannelFollower> managers = new ArrayList<>();
			for (ChannelFollower it : followers) {
				if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
					User user = it.getUser();
					if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
						managers.add(it);
					}
				}
			}

			this.filteredFollowers.postValue(Resource.success(managers));
			this.followers.addAll(followers);
		} else {
			ArrayList<ChannelFollower> fetchedFollowersTempCopy = new ArrayList<>();
			fetchedFollowersTempCopy.addAll(followers);
			// The merge works by uuid. Each fetched follower is compared with every stored entry,
			// and the last stored entry with the same uuid is replaced. The new entry goes to the
			// end rather than the old position. Example: followers [A, B] and fetched [B', C] give
			// [A, B', C].
			for (ChannelFollower fetchedFollower : fetchedFollowersTempCopy) {
				Iterator<ChannelFollower> iterator = this.followers.iterator();
				ChannelFollower existingFollower = null;
				boolean isNew = true;
				while (iterator.hasNext()) {
					ChannelFollower it = iterator.next();
					if (Intrinsics.areEqual(fetchedFollower.getUuid(), it.getUuid())) {
						isNew = false;
						existingFollower = it;
					}
				}

				// A follower with the same uuid is replaced by the fetched one
				if (!isNew) {
					if (existingFollower == null) {
						continue;
					}
					this.followers.remove(existingFollower);
				}

				this.followers.add(fetchedFollower);
			}

			List<ChannelFollower> managers = new ArrayList<>();
			// A non-empty query keeps followers whose persona display name contains the query in
			// any case. Followers lacking a user, persona or name are dropped. Example: "an"
			// matches "Ann".
			if (searchQuery.length() > 0) {
				List<ChannelFollower> matching = new ArrayList<>();
				for (ChannelFollower it : this.followers) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						User user = it.getUser();
						Persona persona;
						String displayName;
						if (user != null && (persona = user.getPersona()) != null
								&& (displayName = persona.getDisplayName()) != null
								&& StringsKt.contains(displayName, searchQuery, true)) {
							matching.add(it);
						}
					}
				}

				// The manager list below applies the same display name test on top of the approved
				// and role checks.
				this.allFollowers.postValue(Resource.success(matching));
				for (ChannelFollower it : this.followers) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							Persona persona;
							String displayName;
							if (user != null && (persona = user.getPersona()) != null
									&& (displayName = persona.getDisplayName()) != null
									&& StringsKt.contains(displayName, searchQuery, true)) {
								managers.add(it);
							}
						}
					}
				}
			} else {
				// An empty query skips the name test, so every follower not in the NOT_FOLLOWING
				// state is listed.
				List<ChannelFollower> following = new ArrayList<>();
				for (ChannelFollower it : this.followers) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						following.add(it);
					}
				}

				this.allFollowers.postValue(Resource.success(following));
				for (ChannelFollower it : this.followers) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							managers.add(it);
						}
					}
				}
			}

			this.filteredFollowers.postValue(Resource.success(managers));
		}

	}

	/**
	 * Whether the screen was opened from the channel's info screen (ChannelFollowersActivity.createIntent sets it).
	 */
	public boolean inviteUsersFlag;

	public final void inviteUsersFlagInfo(boolean infoIntent) {
		this.inviteUsersFlag = infoIntent;
	}

	/**
	 * Asks the repository for more followers. The merged followers list and the posted lists are
	 * left as they are.
	 */
	public final void reset() {
		this.repository.fetchMoreFollowers();
	}

	@NotNull
	public final LiveData<Resource<Channel>> getChannel() {
		return this.channel;
	}

	@NotNull
	public final LiveData<Resource<WorkspaceDetailView>> getWorkspaceDetail() {
		// Each call asks the workspace repository again and returns its LiveData for the current
		// workspace.
		return this.workspaceRepository.getCurrentWorkspaceDetailView();
	}

	public final boolean getSearchMode() {
		return this.searchMode;
	}

	public final void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
	}

	@NotNull
	public final MutableLiveData<String> getSearchQuery() {
		return this.searchQuery;
	}

	@NotNull
	public final MediatorLiveData<Resource<List<ChannelFollower>>> getAllFollowers() {
		return this.allFollowers;
	}

	@NotNull
	public final MutableLiveData<Resource<List<ChannelFollower>>> getFilteredFollowers() {
		return this.filteredFollowers;
	}

	@NotNull
	public final MediatorLiveData<Boolean> getLoading() {
		return this.loading;
	}

	/**
	 * Returns true only for CHANNEL_ADMIN, PRIMARY_OWNER and SECONDARY_OWNER. It returns false for
	 * null or any other role.
	 */
	public final boolean hasManageRole(ChannelFollowerRole role) {
		boolean result = false;
		if (role != null) {
			result = true;
			switch(role) {
				case CHANNEL_ADMIN:
				case PRIMARY_OWNER:
				case SECONDARY_OWNER:
					break;
				default:
					result = false;
			}
		}

		return result;
	}

	/**
	 * Rebuilds both lists from allFollowers' current value minus this follower, and does nothing
	 * while allFollowers has no data. The followers field still holds the entry, so a later
	 * updateFollowers recompute lists it again.
	 */
	public final void removeFromList(@NotNull ChannelFollower channelFollower) {
		Intrinsics.checkParameterIsNotNull(channelFollower, "channelFollower");
		ArrayList<ChannelFollower> tempCopy = new ArrayList<>();
		Resource<List<ChannelFollower>> current = this.allFollowers.getValue();
		if ((current != null ? current.data : null) != null) {
			Resource<List<ChannelFollower>> all = this.allFollowers.getValue();
			List<ChannelFollower> data = all != null ? all.data : null;
			if (data == null) {
				// The value is read a second time, so this branch is reached only if it turned
				// null between the two reads.
				throw new NullPointerException();
			}

			Intrinsics.checkExpressionValueIsNotNull(data, "all.value?.data!!");
			tempCopy.addAll(data);
			// Removal goes by equals and removes the first equal entry. If no entry is equal, the
			// list is unchanged.
			tempCopy.remove(channelFollower);
			CharSequence query = this.searchQuery.getValue();
			List<ChannelFollower> managers = new ArrayList<>();
			// Here the search matches getUserName, not the persona display name that
			// updateFollowers uses, and it filters a list that may already be narrowed by the
			// previous search.
			if (query != null && query.length() != 0) {
				List<ChannelFollower> matching = new ArrayList<>();
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						String userName = it.getUserName();
						if (userName != null && StringsKt.contains(userName, String.valueOf(this.searchQuery.getValue()), true)) {
							matching.add(it);
						}
					}
				}

				this.allFollowers.postValue(Resource.success(matching));
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							String userName = it.getUserName();
							if (userName != null && StringsKt.contains(userName, String.valueOf(this.searchQuery.getValue()), true)) {
								managers.add(it);
							}
						}
					}
				}
			} else {
				List<ChannelFollower> following = new ArrayList<>();
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						following.add(it);
					}
				}

				this.allFollowers.postValue(Resource.success(following));
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							managers.add(it);
						}
					}
				}
			}

			this.filteredFollowers.postValue(Resource.success(managers));
		}

	}

	/**
	 * Returns true only for the workspace roles PRIMARY_OWNER, SECONDARY_OWNER and ADMIN. It
	 * returns false for null or any other role.
	 */
	public final boolean isWorkspaceManager(UserRole role) {
		boolean result = false;
		if (role != null) {
			result = true;
			switch(role) {
				case PRIMARY_OWNER:
				case SECONDARY_OWNER:
				case ADMIN:
					break;
				default:
					result = false;
			}
		}

		return result;
	}

	/**
	 * Precondition: the follower must be in allFollowers' current data. Otherwise indexOf returns
	 * -1 and remove(-1) throws IndexOutOfBoundsException. Both lists are then rebuilt as in
	 * removeFromList.
	 */
	public final void changeFollowerRoleLocally(@NotNull ChannelFollower channelFollower, @NotNull ChannelFollowerRole newRole) {
		Intrinsics.checkParameterIsNotNull(channelFollower, "channelFollower");
		Intrinsics.checkParameterIsNotNull(newRole, "newRole");
		ArrayList<ChannelFollower> tempCopy = new ArrayList<>();
		Resource<List<ChannelFollower>> current = this.allFollowers.getValue();
		if ((current != null ? current.data : null) != null) {
			Resource<List<ChannelFollower>> all = this.allFollowers.getValue();
			List<ChannelFollower> data = all != null ? all.data : null;
			if (data == null) {
				throw new NullPointerException();
			}

			Intrinsics.checkExpressionValueIsNotNull(data, "all.value?.data!!");
			tempCopy.addAll(data);
			int index = tempCopy.indexOf(channelFollower);
			tempCopy.remove(index);
			// setRole changes the passed object itself, and putting it back at the same index
			// keeps its place in the list.
			channelFollower.setRole(newRole);
			tempCopy.add(index, channelFollower);
			CharSequence query = this.searchQuery.getValue();
			List<ChannelFollower> managers = new ArrayList<>();
			if (query != null && query.length() != 0) {
				List<ChannelFollower> matching = new ArrayList<>();
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						String userName = it.getUserName();
						if (userName != null && StringsKt.contains(userName, String.valueOf(this.searchQuery.getValue()), true)) {
							matching.add(it);
						}
					}
				}

				this.allFollowers.postValue(Resource.success(matching));
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							String userName = it.getUserName();
							if (userName != null && StringsKt.contains(userName, String.valueOf(this.searchQuery.getValue()), true)) {
								managers.add(it);
							}
						}
					}
				}
			} else {
				List<ChannelFollower> following = new ArrayList<>();
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() != ChannelMemberState.NOT_FOLLOWING) {
						following.add(it);
					}
				}

				this.allFollowers.postValue(Resource.success(following));
				for (ChannelFollower it : tempCopy) {
					if (it.getChannelFollowerState() == ChannelMemberState.APPROVED) {
						User user = it.getUser();
						if (this.hasManageRole(it.getRole()) || this.isWorkspaceManager(user != null ? user.getRole() : null)) {
							managers.add(it);
						}
					}
				}
			}

			this.filteredFollowers.postValue(Resource.success(managers));
		}

	}

	/**
	 * The channel and an initial followers source are requested at once. The search observer then
	 * drives every later load. MediatorLiveData sources run only while their mediator has an
	 * active observer, so nothing loads until the screen observes allFollowers and loading.
	 */
	public ChannelFollowersViewModel(@NotNull ChannelRepository repositoryImpl, @NotNull WorkspaceRepository workspaceRepo, @NotNull String channelUuid) {
		Intrinsics.checkParameterIsNotNull(repositoryImpl, "repositoryImpl");
		Intrinsics.checkParameterIsNotNull(workspaceRepo, "workspaceRepo");
		Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
		this.repository = repositoryImpl;
		this.workspaceRepository = workspaceRepo;
		this.channelUuid = channelUuid;
		this.channel = this.repository.getChannelById(this.channelUuid);
		this.followersSource = this.repository.getChannelFollowersByRole(this.channelUuid, null);
		this.searchQuery = new MutableLiveData<>();
		this.allFollowers = new MediatorLiveData<>();
		this.filteredFollowers = new MutableLiveData<>();
		this.loading = new MediatorLiveData<>();
		this.followers = new ArrayList<>();
		this.allFollowers.addSource(this.searchQuery, new Observer<String>() {
			@Override
			public void onChanged(@Nullable String it) {
				if (it != null) {
					ChannelFollowersViewModel.access(ChannelFollowersViewModel.this, it);
				}

			}
		});
		// Follows only the source created above, setting true on LOADING and false on any other
		// status.
		this.loading.addSource(this.followersSource, new Observer<Resource<List<ChannelFollower>>>() {
			@Override
			public void onChanged(Resource<List<ChannelFollower>> it) {
				MutableLiveData<Boolean> loadingData;
				boolean isLoading;
				if (it.status == Status.LOADING) {
					loadingData = ChannelFollowersViewModel.this.getLoading();
					isLoading = true;
				} else {
					loadingData = ChannelFollowersViewModel.this.getLoading();
					isLoading = false;
				}

				loadingData.postValue(isLoading);
			}
		});
		// Sets loading to true while the channel loads but never clears it. Clearing comes only
		// from the followers observers.
		this.loading.addSource(this.channel, new Observer<Resource<Channel>>() {
			@Override
			public void onChanged(Resource<Channel> it) {
				if (it.status == Status.LOADING) {
					ChannelFollowersViewModel.this.getLoading().postValue(true);
				}

			}
		});
		// Posting an empty query runs loadFollowers("") once allFollowers is observed, so the
		// first load through allFollowers asks for the full, unfiltered list.
		this.searchQuery.postValue("");
	}
}
