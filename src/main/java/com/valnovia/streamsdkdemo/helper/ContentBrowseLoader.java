/*
 * Loads a remote browse list in chunks of up to CHUNK_SIZE rows. It starts near the list's
 * selection hint, then keeps preloading unloaded rows around the visible range. loadFirst fetches
 * the list info, resets the tracked state and returns the first chunk. preload builds a stream
 * driven by the loadNext subject. That subject receives viewport pairs from setupScrollSource,
 * from loadNext() and from preload itself after each chunk, so loading repeats until no unloaded
 * row lies near the viewport. listInfo, loadedRows, needRowFrom/needRowTo and scrollDirection are
 * shared by both paths.
 */
package com.valnovia.streamsdkdemo.helper;

import android.util.Pair;

import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.RowEntryVector;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class ContentBrowseLoader {

    /**
     * Rows per browser request; reset also uses it to keep a full first chunk near the end of a
     * list.
     */
    private static final int CHUNK_SIZE = 20;
    /**
     * How many rows past a viewport edge the preload scans for one that is not yet loaded.
     */
    private static final int WINDOW_SIZE = 100;
    public static final String PLAYLIST_PATH = "ui:/playlists";

    private DeviceManager deviceManager;

    private ListInfo listInfo;

    /**
     * First and last row of the latest viewport, set by reset and saveLatestScrollRequest;
     * loadFirst starts its chunk at needRowFrom.
     */
    private int needRowFrom;
    private int needRowTo;

    private ScrollDirection scrollDirection;
    /**
     * Indexes of rows already fetched for the current list; cleared on every reset.
     */
    private Set<Integer> loadedRows;

    /**
     * Stays null until a list at PLAYLIST_PATH is loaded, then holds the device's
     * hasSinglePlaylist answer.
     */
    private Boolean singlePlaylistDevice;

    // pair value represents the current view port
    private PublishSubject<Pair<Integer, Integer>> loadNext;

    public ContentBrowseLoader(DeviceManager deviceManager) {
        scrollDirection = ScrollDirection.UP;
        loadedRows = new HashSet<>();
        loadNext = PublishSubject.create();
        this.deviceManager = deviceManager;
    }

    public Single<Pair<Integer, RowEntryVector>> loadFirst(String path) {
        Timber.d("ContentBrowseLoader loadFirst containerPath " + path);

        // reset runs before the chunk is requested, so loadNextChunk reads the needRowFrom
        // computed for the new list. A null path means the device's current browse list, and only
        // that case reports the item count to the device manager.
        return loadListInfo(path)
                .doOnSuccess(this::reset)
                .doOnSuccess(this::checkSinglePlaylist)
                .map(ListInfo::get_numItems)
                .doOnSuccess(numItems -> Timber.d("ContentBrowseLoader loadFirst browse list size=%d", numItems))
                .doOnSuccess(numItems -> {
                    Timber.d("ContentBrowseLoader loadFirst needRowFrom %s needRowTo %s ", needRowFrom,
                            needRowTo);
                    if (path == null)
                        deviceManager.onNumItemsChanged(numItems);
                })
                .flatMap(numItems -> loadNextChunk(needRowFrom, numItems, path))
                .doOnSuccess(this::saveLoadedRows);
    }

    public void loadNext() {
        Timber.d("ContentBrowseLoader loadNext");
        // Until loadFirst has stored a listInfo, the preload lookups would have no item count, so
        // the request is dropped.
        if (listInfo == null) return;
        loadNext.onNext(new Pair<>(needRowFrom, needRowTo));
    }

    public Flowable<Pair<Integer, RowEntryVector>> preload(String containerPath) {
        Timber.d("ContentBrowseLoader preload containerPath %s", containerPath);
        // LATEST backpressure plus an observeOn buffer of one keeps only the newest viewport while
        // a chunk is loading. The final doOnNext re-emits the viewport, so the loop stops only
        // when no position is found or a chunk comes back empty.
        return loadNext.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io(), false, 1)
                .scan(this::computeScrollDirection)
                .map(scroll -> findNextLoadPosition(scroll.first, scroll.second))
                .filter(next -> next != -1)
                .flatMapSingle(next -> loadNextChunk(next, listInfo.get_numItems(), containerPath))
                .filter(chunk -> chunk.second.size() != 0)
                .doOnNext(this::saveLoadedRows)
                .doOnNext(chunk -> loadNext.onNext(new Pair<>(needRowFrom, needRowTo)));
    }

    public void setupScrollSource(Observable<Pair<Integer, Integer>> scrollSource, int offset) {
        // Events whose top row equals needRowFrom are dropped. The rest are shifted by the offset,
        // stored, then pushed into loadNext.
        scrollSource.filter(scroll -> scroll.first != needRowFrom)
                .map(scroll -> applyScrollOffset(scroll, offset))
                .doOnNext(this::saveLatestScrollRequest)
                .subscribe(loadNext);
    }

    private Pair<Integer, Integer> applyScrollOffset(Pair<Integer, Integer> scroll, int offset) {
        // Both ends move down by offset, e.g. (25, 40) with offset 5 becomes (20, 35); a viewport
        // starting at row 0 is left as is.
        if (offset == 0 || scroll.first == 0) return scroll;
        return new Pair<>(scroll.first - offset, scroll.second - offset);
    }

    public ListInfo getCurrentListInfo() {
        return listInfo;
    }

    public boolean isCurrentPlaylist() {
        // False until checkSinglePlaylist has asked the device; that only happens after reset
        // stored listInfo, so listInfo is set here.
        if (singlePlaylistDevice == null) return false;
        return singlePlaylistDevice &&
                BackwardCompatibility.INSTANCE.path(listInfo.get_path()).equals(PLAYLIST_PATH);
    }

    private Single<ListInfo> loadListInfo(String containerPath) {
        // The browser call runs synchronously on the subscribing thread. An item count of -1 fails
        // the Single, so loadFirst stops before reset runs.
        return Single.create(emitter -> {
            ListInfo listInfo;
            if (containerPath != null) {
                listInfo = deviceManager.browser().getListInfo(containerPath);
            } else {
                listInfo = deviceManager.browser().getListInfo();
            }
            if (!emitter.isDisposed()) {
                if (listInfo.get_numItems() == -1) {
                    // -1 marks an invalid item count
                    emitter.onError(new IllegalArgumentException("Num items is not valid"));
                } else {
                    emitter.onSuccess(listInfo);
                }
            }
        });
    }

    public Completable subscribeToList(String containerPath) {
        // Completes as soon as the browser call returns; a throw from that call reaches the
        // subscriber as an error through Completable.create.
        return Completable.create(emitter -> {
            deviceManager.browser().subscribeToList(containerPath);
            emitter.onComplete();
        });
    }

    public Completable unsubscribeFromList(String containerPath) {
        return Completable.create(emitter -> {
            deviceManager.browser().unsubscribeFromList(containerPath);
            emitter.onComplete();
        });
    }

    private void saveLatestScrollRequest(Pair<Integer, Integer> scroll) {
        // A top row of -1 is stored as 0.
        needRowFrom = scroll.first == -1 ? 0 : scroll.first;
        needRowTo = scroll.second;
        Timber.v("saveLatestScrollRequest needRowFrom = %d, needRowTo = %d", needRowFrom, needRowTo);
    }

    /**
     * With UP (top row grew) it scans forward from the top row, then backward from the row above
     * it. With DOWN it scans backward from the bottom row, then forward from the row below it. It
     * returns a chunk start, or -1 when nothing is missing.
     */
    private int findNextLoadPosition(int offset, int bottom) {
        if (scrollDirection == ScrollDirection.UP) {
            int position = findPreloadPositionBottom(offset);
            if (position != -1) return position;
            return findPreloadPositionTop(offset - 1);
        } else {
            int position = findPreloadPositionTop(bottom);
            if (position != -1) return position;
            return findPreloadPositionBottom(bottom + 1);
        }
    }

    private int findPreloadPositionBottom(int position) {
        int start = position;
        // Returns the missing row itself as the chunk start. E.g. numItems 50, position 10, rows
        // 10–29 loaded: end = min(110, 50) = 50, and the result is 30.
        int end = Math.min(position + WINDOW_SIZE, listInfo.get_numItems());
        for (int i = start; i < end; i++) {
            if (loadedRows.contains(i)) continue;
            return i;
        }
        return -1;
    }

    private int findPreloadPositionTop(int position) {
        // Returns a start that puts the missing row at the end of a chunk. E.g. position 59, rows
        // 40–59 loaded: the scan hits 39 and returns max(39 − 19, 0) = 20, covering 20–39.
        int start = Math.max(position - WINDOW_SIZE + 1, 0);
        for (int i = position; i >= start; i--) {
            if (i >= listInfo.get_numItems()) continue;
            if (loadedRows.contains(i)) continue;
            return Math.max(i - CHUNK_SIZE + 1, 0);
        }
        return -1;
    }

    /**
     * We always load in chunks of at most CHUNK_SIZE rows
     *
     * @param offset    position to start
     * @param listCount number of rows in the current list
     * @param path      container path, or null for the current browse list
     * @return RowEntryVector with at most CHUNK_SIZE rows
     */
    private Single<Pair<Integer, RowEntryVector>> loadNextChunk(int offset, int listCount, String path) {
        return Single.create(emitter -> {
            // Near the end the count shrinks, e.g. listCount 45 with offset 40 gives 5. A non-null
            // path reads rows through the stored listInfo, so reset must already have run.
            int chunkCount = Math.min(CHUNK_SIZE, listCount - offset);
            RowEntryVector vector;
            if (path == null) {
                vector = deviceManager.browser().getItems(offset, chunkCount);
            } else {
                vector = deviceManager.browser().getRows(listInfo, offset, chunkCount);
            }
            if (!emitter.isDisposed()) {
                emitter.onSuccess(new Pair<>(offset, vector));
            }
        });
    }

    private void saveLoadedRows(Pair<Integer, RowEntryVector> data) {
        Timber.v("saveLoadedRows");
        // Observable.range completes synchronously, so rows offset to offset+size−1 are marked
        // before the chunk moves on, e.g. (40, 5 rows) marks 40–44.
        Observable.range(data.first, data.second.size())
                .subscribe(id -> {
                    loadedRows.add(id);
                });
    }

    private Pair<Integer, Integer> computeScrollDirection(
            Pair<Integer, Integer> prev, Pair<Integer, Integer> current) {
        // The direction only changes when the top row moves; the viewport itself passes through
        // unchanged.
        if (prev != null && !prev.first.equals(current.first)) {
            Timber.v("Scroll from %d to %d", prev.first, current.first);
            scrollDirection = current.first > prev.first ? ScrollDirection.UP : ScrollDirection.DOWN;
        }
        return current;
    }

    private void reset(ListInfo listInfo) {
        // Loaded rows are always cleared. The viewport is recomputed only for a first list or a
        // new depth. E.g. hint 50, 60 items: 42; 60 − 42 = 18 < 20, so 40; needRowTo = 19. With
        // hint 3 and 10 items: −5, then −10, clamped to 0; needRowTo = 9.
        loadedRows.clear();
        Timber.d("ContentBrowseLoader reset this.listInfo == null %s", this.listInfo == null);

        // reset scroll positions only when there is no list yet or the depth changed
        if (this.listInfo == null || this.listInfo.get_depth() != listInfo.get_depth()) {
            Timber.v("Reset selectionHint = %d", listInfo.get_selectionHint());
            needRowFrom = listInfo.get_selectionHint() - 8;
            if (listInfo.get_numItems() - needRowFrom < CHUNK_SIZE) {
                needRowFrom = listInfo.get_numItems() - CHUNK_SIZE;
            }
            needRowFrom = Math.max(0, needRowFrom);
            needRowTo = Math.min(CHUNK_SIZE, listInfo.get_numItems()) - 1;
            scrollDirection = ScrollDirection.UP;
        }
        this.listInfo = listInfo;
    }

    private void checkSinglePlaylist(ListInfo listInfo) {
        // ask the device once whether it exposes a single playlist
        if (singlePlaylistDevice == null && BackwardCompatibility.INSTANCE.path(listInfo.get_path()).equals(PLAYLIST_PATH)) {
            singlePlaylistDevice = deviceManager.browser().hasSinglePlaylist();
            Timber.d("ContentBrowseLoader single playlist: " + singlePlaylistDevice);
        }
    }

    private enum ScrollDirection {
        UP, DOWN
    }

}
