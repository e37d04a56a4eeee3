/*
 * Room repository that sends each room operation to one of three paths: a network-backed resource
 * object, a LiveData query on the room DAO, or a DAO call on the disk executor that reports
 * through a callback. Network operations build a resource from the shared executors, service and
 * database. They then either return the resource's LiveData as is, or relay its status into a new
 * LiveData. In that relay a SUCCESS payload is unwrapped to the caller's type, ERROR keeps
 * message, code and error body, and LOADING becomes an empty loading result. The three fields are
 * set once in the constructor and passed to every resource built here.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.resource.AddRoomParticipantsResource;
import com.ixvobex.messenger.sdk.repository.resource.CreateRoomResource;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseRoomsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkRoomsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetRoomResource;
import com.ixvobex.messenger.sdk.repository.resource.LeaveRoomResource;
import com.ixvobex.messenger.sdk.repository.resource.RemoveRoomParticipantsResource;
import com.ixvobex.messenger.sdk.repository.resource.UpdateParticipantRoleResource;
import com.ixvobex.messenger.sdk.repository.resource.UpdateRoomResource;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

	public final class FMRoomRepoImpl implements FMRoomRepo {

		public final AppExecutors appExecutors;
		public final FMRoomService fmRoomService;
		public final ChatServiceDatabase database;

		public FMRoomRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMRoomService fmRoomService, @NotNull ChatServiceDatabase database) {
			this.appExecutors = appExecutors;
			this.fmRoomService = fmRoomService;
			this.database = database;
		}

		@NotNull
		@Override
		public LiveData<FMResult<List<FMRoomObject>>> getRooms(int offset, @Nullable String participantThirdPartyId, int query) {
			// Each call builds a new resource, so repeated calls start separate loads; only the
			// resource's collection LiveData is handed back.
			return new GetNetworkRoomsResource(appExecutors, fmRoomService, database, participantThirdPartyId, offset, query).getCollection();
		}

		@NotNull
		@Override
		public GetNetworkRoomsResource getRoomsResource(int offset, @Nullable String domainId, int query) {
			// Returns the resource itself rather than its LiveData, so the caller chooses what to
			// observe on it.
			return new GetNetworkRoomsResource(appExecutors, fmRoomService, database, domainId, offset, query);
		}

		@NotNull
		@Override
		public GetDatabaseRoomsResource getRoomsDatabaseResource(int offset, @Nullable String domainId) {
			return new GetDatabaseRoomsResource(appExecutors, database, offset, domainId);
		}

		@NotNull
		@Override
		public LiveData<FMResult<FMRoomObject>> createRoom(@NotNull FMRoomObject fmRoomObject, @Nullable String query) {
			// The distinct flag is read from the room object itself.
			return createRoomNetwork(fmRoomObject, fmRoomObject.isDistinct());
		}

		@NotNull
		private LiveData<FMResult<FMRoomObject>> createRoomNetwork(FMRoomObject fmRoomObject, boolean isDistinct) {
			MutableLiveData<FMResult<FMRoomObject>> mutable = new MutableLiveData<>();

			// The domain id passed to the resource comes from the room object being created.
			LiveData<FMResult<FMRoomHolder>> source = new CreateRoomResource(appExecutors, fmRoomService, database,
					fmRoomObject.getDomainId(), fmRoomObject, isDistinct).getResult();
			// holds the observer so it can remove itself once the request has finished
			Ref.ObjectRef<Observer<FMResult<FMRoomHolder>>> holder = new Ref.ObjectRef<>();
			holder.element = null;
			// Registered with observeForever, so it has no lifecycle owner and stays attached
			// until removed. It removes itself after SUCCESS or ERROR, so a LOADING then SUCCESS
			// sequence gives the caller loading, then success, and then nothing more.
			Observer<FMResult<FMRoomHolder>> observer = (result) -> {
				switch (result.status) {
					case SUCCESS:
						// The room object is unwrapped from the holder; a success with no data
						// becomes a success carrying null.
						mutable.postValue(FMResult.success(result.data != null ? result.data.getRoomObject() : null));
						if (holder.element != null) {
							source.removeObserver(holder.element);
						}
						return;

					case ERROR:
						// The error keeps message, code and error body but drops any data.
						mutable.postValue(FMResult.error(result.message, null, result.code, result.errorBody));
						if (holder.element != null) {
							source.removeObserver(holder.element);
						}
						return;

					case LOADING:
						// LOADING leaves the observer attached so the final SUCCESS or ERROR is
						// still received.
						mutable.postValue(FMResult.loading(null));
				}
			};
			// Assigned before observeForever because LiveData delivers an already-set value during
			// registration; if the holder were still null then, the null checks would skip removal
			// and the observer would stay attached. observeForever must also run on the main
			// thread, so createRoom has to be called there.
			holder.element = observer;
			source.observeForever(observer);
			// Returned before any value arrives; postValue later delivers each result on the main
			// thread.
			return mutable;
		}

		@NotNull
		@Override
		public LiveData<List<FMRoomObject>> getAllRoomsFromDatabase(@Nullable String domainId) {
			// Only a null domain selects all rooms; an empty or blank string still goes to the
			// per-domain query, unlike getRoomsBadgeCount.
			return domainId == null ? database.fmRoomDao().getFMRooms() :
					database.fmRoomDao().getFMRoomsForDomain(domainId);
		}

		@NotNull
		@Override
		public LiveData<FMResult<FMRoomObject>> getRoom(@NotNull String roomUuid) {
			return new GetRoomResource(appExecutors, fmRoomService, database, roomUuid).getResult();
		}

		@NotNull
		@Override
		public LiveData<FMRoomObject> getRoomFromUuid(@NotNull String roomUuid) {
			MediatorLiveData<FMRoomObject> roomObjectMediatorLiveData = new MediatorLiveData<>();
			// A MediatorLiveData observes its sources only while it has an active observer, so the
			// DAO query is followed only while the caller observes the returned LiveData.
			roomObjectMediatorLiveData.addSource(database.fmRoomDao().getFMRoomByUuidLiveData(roomUuid),
					roomObjectMediatorLiveData::postValue);
			return roomObjectMediatorLiveData;
		}


		@NotNull
		@Override
		public LiveData<FMRoomObject> getRoomByParticipantThirdPartyId(@NotNull String participantThirdPartyId, @NotNull FMRoomType roomType) {
			return database.fmRoomDao().getRSingleRoomForParticipantLiveData(participantThirdPartyId, roomType);
		}

		@Override
		public void getRoomByParticipantThirdPartyId(@NotNull String participantThirdPartyId, @NotNull FMRoomType roomType, @NotNull RepoCallback<FMRoomObject> repoCallback) {
			// The query runs on the disk executor, and the callback is invoked on that background
			// thread, not on the main thread.
			appExecutors.diskIO().execute(() -> {
				repoCallback.onResponse(database.fmRoomDao().getRSingleRoomForParticipant(participantThirdPartyId, roomType));
			});
		}

		@Override
		public void getRoomFromUuid(@NotNull String roomUuid, @NotNull RepoCallback<FMRoomObject> repoCallback) {
			appExecutors.diskIO().execute(() -> {
				repoCallback.onResponse(database.fmRoomDao().getFMRoomByUuid(roomUuid));
			});
		}

		@Override
		public void getParticipantsForRoom(@NotNull String roomId, @NotNull RepoCallback<List<FMParticipant>> repoCallback) {
			appExecutors.diskIO().execute(() -> {
				repoCallback.onResponse(database.fmRoomDao().getRoomByParticipants(roomId));
			});
		}

		@Override
		public void fetchRoomFromNetwork(@NotNull String roomUuid) {
			// The fetched result is not returned; the call only triggers the resource so that it
			// stores the room, and it must run on the main thread because of observeForever.
			LiveData<FMResult<FMRoomObject>> room = getRoom(roomUuid);
			// holds the observer so it can remove itself once the room has been fetched
			Ref.ObjectRef<Observer<FMResult<FMRoomObject>>> holder = new Ref.ObjectRef<>();
			holder.element = null;
			Observer<FMResult<FMRoomObject>> observer = result -> {
				// The observer is removed only when a result carries data; a result without data,
				// such as loading with no data, leaves it attached.
				if (result.data != null) {
					FMLog.INSTANCE.i("Room fetched: " + result);
					// The holder was filled before observeForever, so it is not null here.
					room.removeObserver(holder.element);
				}
			};
			holder.element = observer;
			room.observeForever(observer);
		}

		@NotNull
		@Override
		public LiveData<List<FMParticipant>> getParticipantsForRoom(@NotNull String roomId) {
			return database.fmRoomDao().getRoomByParticipantsLiveData(roomId);
		}

		@NotNull
		@Override
		public LiveData<FMResult<FMParticipant>> updateParticipantRole(@NotNull String participantUuid, @NotNull FMParticipantRole newRole) {
			MediatorLiveData<FMResult<FMParticipant>> resultCall = new MediatorLiveData<>();
			// The resource's result is forwarded only while resultCall has an active observer.
			resultCall.addSource(new UpdateParticipantRoleResource(appExecutors, fmRoomService, database, newRole, participantUuid).getResult(),
					result -> {
						switch (result.status) {
							case SUCCESS:
								// The participant is unwrapped from the response data; missing
								// data becomes a success carrying null.
								resultCall.postValue(FMResult.success(result.data != null ? result.data.getParticipant() : null));
								break;
							case ERROR:
								resultCall.postValue(FMResult.error(result.message, null, result.code, result.errorBody));
								break;
							case LOADING:
								resultCall.postValue(FMResult.loading(null));
						}
					});
			return resultCall;
		}

		@Override
		public void deleteFailedRoom(@NotNull String roomUuid) {
			appExecutors.diskIO().execute(() -> {
				database.fmRoomDao().deleteRoomByUuid(roomUuid);
			});
		}

		@Override
		public void clearBadges(@NotNull String roomId) {
			appExecutors.diskIO().execute(() -> {
				FMRoomObject fmRoomObject = database.fmRoomDao().getFMRoomByUuid(roomId);
				// Writes only when needed: a badge of 3 is cleared, a badge of 0 is skipped, and a
				// room missing from the database still triggers the clear call.
				if (fmRoomObject == null || fmRoomObject.getBadge() != 0) {
					database.fmRoomDao().clearAllBadgesForRoom(roomId);
				}
			});
		}

		@Override
		public void deleteRoom(@NotNull String roomId, @NotNull RepoCallback<Boolean> callback) {
			appExecutors.diskIO().execute(() -> {
				database.fmRoomDao().deleteRoomByUuid(roomId);
				// Reports true once the delete call returns, on the disk executor thread.
				callback.onResponse(true);
			});
		}

		@NotNull
		@Override
		public LiveData<FMResult<Void>> updateRoom(@NotNull FMRoomObject fmRoomObject) {
			MediatorLiveData<FMResult<Void>> resultCall = new MediatorLiveData<>();
			// A successful update carries no data, so the payload is replaced by null in the Void
			// result.
			resultCall.addSource(new UpdateRoomResource(appExecutors, fmRoomService, database, fmRoomObject).getResult(), result -> {
				switch (result.status) {
					case SUCCESS:
						resultCall.postValue(FMResult.success(null));
						break;
					case ERROR:
						resultCall.postValue(FMResult.error(result.message, null, result.code, result.errorBody));
						break;
					case LOADING:
						resultCall.postValue(FMResult.loading(null));
				}
			});
			return resultCall;
		}

		@NotNull
		@Override
		public LiveData<FMResult<Void>> addRoomParticipants(@NotNull String roomUuid, @NotNull List<FMParticipant> participantsToAdd) {
			MediatorLiveData<FMResult<Void>> resultCall = new MediatorLiveData<>();
			// Same relay as updateRoom: success becomes an empty Void result, and errors keep
			// their message, code and body.
			resultCall.addSource(new AddRoomParticipantsResource(appExecutors, fmRoomService, database, roomUuid, participantsToAdd).getResult(),
					result -> {
						switch (result.status) {
							case SUCCESS:
								resultCall.postValue(FMResult.success(null));
								break;
							case ERROR:
								resultCall.postValue(FMResult.error(result.message, null, result.code, result.errorBody));
								break;
							case LOADING:
								resultCall.postValue(FMResult.loading(null));
						}
					});
			return resultCall;
		}

		@NotNull
		@Override
		public LiveData<FMResult<Void>> removeRoomParticipants(@NotNull String roomUuid, @NotNull List<FMParticipant> participantsToRemove) {
			MediatorLiveData<FMResult<Void>> resultCall = new MediatorLiveData<>();
			// Same relay as addRoomParticipants, using the removal resource.
			resultCall.addSource(new RemoveRoomParticipantsResource(appExecutors, fmRoomService, database, roomUuid, participantsToRemove).getResult(),
					result -> {
						switch (result.status) {
							case SUCCESS:
								resultCall.postValue(FMResult.success(null));
								break;
							case ERROR:
								resultCall.postValue(FMResult.error(result.message, null, result.code, result.errorBody));
								break;
							case LOADING:
								resultCall.postValue(FMResult.loading(null));
						}
					});
			return resultCall;
		}

		@NotNull
		@Override
		public LiveData<FMResult<Void>> leaveRoom(@NotNull String roomId) {
			// Returned without relaying, so the caller sees the resource's own results.
			return new LeaveRoomResource(appExecutors, fmRoomService, database, roomId).getResult();
		}

		@NotNull
		@Override
		public LiveData<Integer> getRoomsBadgeCount(@Nullable String domainId) {
			// A null or blank domain, for example "  ", selects the total across all rooms; any
			// other string is used as a domain filter.
			return domainId == null || StringsKt.isBlank(domainId) ? database.fmRoomDao().getTotalBadgeCount() :
					database.fmRoomDao().getTotalBadgeCountForDomain(domainId);
		}
	}
