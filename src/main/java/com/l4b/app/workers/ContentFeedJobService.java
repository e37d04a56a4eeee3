/*
 * Runs as a scheduled job that, for a logged-in user, loads a page of the content feed and
 * preloads its image attachments through Glide. onStartJob checks the session and starts
 * fetchContentFeed, which observes the feed LiveData until a non-loading result arrives. It then
 * walks each content view and attachment, preloads one URL per image and calls jobFinished. Both
 * repositories come from Koin through lazy delegates and are looked up only when first used.
 */
package com.l4b.app.workers;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Qualities;
import com.l4b.app.repository.models.view.ContentView;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.ChannelRepository;
import com.bumptech.glide.Glide;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import androidx.lifecycle.Observer;
import unnamed.Resource;
import unnamed.AccountRepository;

public final class ContentFeedJobService extends JobService {
    /**
     * The lazy delegate calls the provider only on the first getChannelRepository call and reuses
     * the result afterwards.
     */
    public final Lazy channelRepository$delegate = LazyKt.lazy(new ChannelRepositoryProvider(this, null, null));
    public final Lazy sessionRepository$delegate;

    public final ChannelRepository getChannelRepository() {
        Lazy delegate = this.channelRepository$delegate;
        return (ChannelRepository) delegate.getValue();
    }

    public final void fetchContentFeed(final JobParameters parameters) {
        Logger2.log("ContentFeedJobService: Getting content feed");
        final LiveData feed = this.getChannelRepository().getContentPage((Integer) null);
        // once the feed has loaded, preload its image attachments and finish the job
        Observer<Resource<List<ContentView>>> observer = new Observer<Resource<List<ContentView>>>() {
            @Override
            public void onChanged(Resource<List<ContentView>> resource) {
                Logger2.log("ContentFeedJobService: Feed results : " + resource);
                // Emissions whose status is LOADING are ignored; the first emission with any other
                // status ends observation, so images are preloaded and the job finished once.
                if (resource.status != Status.LOADING) {
                    Logger2.log("ContentFeedJobService: Finish job");
                    // Removing the observer first stops later emissions from running this loop and
                    // calling jobFinished a second time.
                    feed.removeObserver(this);
                    List<ContentView> contentViews = resource.data;
                    if (contentViews != null) {
                        for (ContentView contentView : contentViews) {
                            Content content = contentView.getContent();
                            if (content != null) {
                                Iterable<Attachment> attachments = content.getAttachments();
                                if (attachments != null) {
                                    for (Attachment attachment : attachments) {
                                        if (attachment.getAttachmentType() == AttachmentType.IMAGE) {
                                            Logger2.log("ContentFeedJobService: Loading attachments");
                                            Collection<Qualities> qualities = attachment.getQualities();
                                            String url;
                                            // When qualities exist, the URL of the last MEDIUM
                                            // entry wins, and a list with no MEDIUM entry leaves
                                            // url as the empty string passed to Glide. For
                                            // example, a list holding one MEDIUM quality yields
                                            // that quality's URL. Without qualities, the
                                            // attachment's own URL is used.
                                            if (qualities != null && !qualities.isEmpty()) {
                                                url = "";
                                                for (Qualities quality : attachment.getQualities()) {
                                                    if (quality.getReference() == AttachmentQualityCategory.MEDIUM) {
                                                        url = quality.getUrl();
                                                    }
                                                }
                                            } else {
                                                url = attachment.getUrl();
                                            }

                                            Glide.with(ContentFeedJobService.this).load(url).preload();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Passing true asks the scheduler to reschedule the job under its back-off
                    // policy, whatever the status of the result.
                    ContentFeedJobService.this.jobFinished(parameters, true);
                }
            }
        };
        // observeForever needs no lifecycle owner, so the observer stays registered until it
        // removes itself.
        feed.observeForever(observer);
    }

    public final AccountRepository getSessionRepository() {
        Lazy delegate = this.sessionRepository$delegate;
        return (AccountRepository) delegate.getValue();
    }

    @Override
    public boolean onStartJob(@Nullable JobParameters parameters) {
        boolean workInProgress = false;
        Logger2.log("ContentFeedJobService: start job");
        // When no user is logged in, nothing is fetched, and returning false tells the system the
        // job is already done.
        if (this.getSessionRepository().isLoggedIn()) {
            this.fetchContentFeed(parameters);
            // jobFinished is called by the feed observer
            workInProgress = true;
        }

        return workInProgress;
    }

    @Override
    public boolean onStopJob(@Nullable JobParameters parameters) {
        Logger2.log("ContentFeedJobService: stop job");
        // Returning false means a job stopped early is not rescheduled.
        return false;
    }

    public ContentFeedJobService() {
        this.sessionRepository$delegate = LazyKt.lazy(new SessionRepositoryProvider(this, null, null));
    }
}
