/*
 * Maps remote-browser item icons to drawable resource ids for three views: browse rows, grid cells
 * and a ListInfo's extended list. Four static lookup tables are filled once when the class loads
 * and are only read after that. A browse row tries the source table first, then a special case for
 * Deezer's my-music entry, then the browse table, and last a fallback chosen by whether the entry
 * is browsable or playable; that fallback can return null. Grid and extended-list lookups each use
 * their own table and fall back to a fixed generic drawable, so they never return null.
 */
package com.valnovia.streamsdkdemo.helper;

import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.ListInfo;
import com.valnovia.remotebrowser.SType;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.data.BrowseRowEntry;

import java.util.HashMap;
import java.util.Map;

public class BrowseImageProvider
{
    /**
     * getBrowseImage checks this table first, so when an icon is in both this table and
     * browseIconsMap, this table's drawable wins; for example eItemIconRadio yields
     * ic_source_radio rather than ic_browse_playable.
     */
    private static Map<ItemIcon, Integer> sourceIconsMap;
    /**
     * This is getBrowseImage's second table and is reached only for icons absent from
     * sourceIconsMap.
     */
    private static Map<ItemIcon, Integer> browseIconsMap;
    /**
     * Only getGridImage reads this table.
     */
    private static Map<ItemIcon, Integer> gridIconsMap;
    /**
     * Only getExtendedListImage reads this table, keyed by a ListInfo's icon rather than a row
     * entry's.
     */
    private static Map<ItemIcon, Integer> extendedListIconsMap;

    /**
     * Runs once when the class is first used. The maps must be allocated before the init methods
     * fill them, or the first put would throw NullPointerException.
     */
    static
    {
        sourceIconsMap = new HashMap<>();
        browseIconsMap = new HashMap<>();
        gridIconsMap = new HashMap<>();
        extendedListIconsMap = new HashMap<>();

        initSourceIconMap();
        initBrowseIconMap();
        initGridIconMap();
        initExtendedListIconMap();
    }

    /**
     * Several icons share one drawable: eItemIconIRadio and eItemIconRadio both give
     * ic_source_radio, and eItemIconFavorites uses the browse-style ic_browse_favorite.
     */
    private static void initSourceIconMap()
    {
        sourceIconsMap.put(ItemIcon.eItemIconFavorites, R.drawable.ic_browse_favorite);
        sourceIconsMap.put(ItemIcon.eItemIconIPod, R.drawable.ic_source_ipod);
        sourceIconsMap.put(ItemIcon.eItemIconUSB, R.drawable.ic_source_usb);
        sourceIconsMap.put(ItemIcon.eItemIconUPNP, R.drawable.ic_source_upnp);
        sourceIconsMap.put(ItemIcon.eItemIconIRadio, R.drawable.ic_source_radio);
        sourceIconsMap.put(ItemIcon.eItemIconFMRadio, R.drawable.ic_source_radiofm);
        sourceIconsMap.put(ItemIcon.eItemIconDABRadio, R.drawable.ic_source_radiodab);
        sourceIconsMap.put(ItemIcon.eItemIconSettings, R.drawable.ic_source_settings);
        sourceIconsMap.put(ItemIcon.eItemIconTuneIn, R.drawable.ic_source_tunein);
        sourceIconsMap.put(ItemIcon.eItemIconAirPlay, R.drawable.ic_source_airplay);
        sourceIconsMap.put(ItemIcon.eItemIconAirable, R.drawable.ic_source_airable);
        sourceIconsMap.put(ItemIcon.eItemIconTidal, R.drawable.ic_source_tidal);
        sourceIconsMap.put(ItemIcon.eItemIconBluetooth, R.drawable.ic_source_bluetooth);
        sourceIconsMap.put(ItemIcon.eItemIconNapster, R.drawable.ic_source_napster);
        sourceIconsMap.put(ItemIcon.eItemIconLineIn, R.drawable.ic_source_line);
        sourceIconsMap.put(ItemIcon.eItemIconTV, R.drawable.ic_source_tv);
        sourceIconsMap.put(ItemIcon.eItemIconCDRom, R.drawable.ic_source_cd);
        sourceIconsMap.put(ItemIcon.eItemIconSpotify, R.drawable.ic_source_spotify);
        sourceIconsMap.put(ItemIcon.eItemIconSirius, R.drawable.ic_source_sirius);
        sourceIconsMap.put(ItemIcon.eItemIconMultiroom, R.drawable.ic_source_multiroom);
        sourceIconsMap.put(ItemIcon.eItemIconPlaylists, R.drawable.ic_source_playlists);

        sourceIconsMap.put(ItemIcon.eItemIconRecentlyPlayed, R.drawable.ic_source_recent);
        sourceIconsMap.put(ItemIcon.eItemIconUSBAudio, R.drawable.ic_source_usbaudio);
        sourceIconsMap.put(ItemIcon.eItemIconPresets, R.drawable.ic_source_presets);
        sourceIconsMap.put(ItemIcon.eItemIconRadio, R.drawable.ic_source_radio);

        // eItemIconFeed is also in browseIconsMap with the same drawable, so getBrowseImage
        // returns ic_browse_podcast either way.
        sourceIconsMap.put(ItemIcon.eItemIconFeed, R.drawable.ic_browse_podcast);
        sourceIconsMap.put(ItemIcon.eItemIconDeezer, R.drawable.ic_source_deezer);
        sourceIconsMap.put(ItemIcon.eItemIconQobuz, R.drawable.ic_source_qobuz);
        sourceIconsMap.put(ItemIcon.eItemIconHighresaudio, R.drawable.ic_source_highresaudio);
        sourceIconsMap.put(ItemIcon.eItemIconAmazonMusic, R.drawable.ic_source_amazonmusic);

    }

    /**
     * Many icons share a drawable here: Charts, Rising and Trending all give ic_browse_trending,
     * Releases and New give ic_browse_new, and Recommendation, Selection and Featured give
     * ic_browse_recommendation.
     */
    private static void initBrowseIconMap()
    {
        browseIconsMap.put(ItemIcon.eItemIconAlbum, R.drawable.ic_browse_album);
        browseIconsMap.put(ItemIcon.eItemIconCharts, R.drawable.ic_browse_trending);
        browseIconsMap.put(ItemIcon.eItemIconDiscover, R.drawable.ic_browse_discover);
        browseIconsMap.put(ItemIcon.eItemIconGenre, R.drawable.ic_browse_genre);
        browseIconsMap.put(ItemIcon.eItemIconLabel, R.drawable.ic_browse_label);
        // getBrowseImage reaches this entry only when the row's service type is not Deezer,
        // because the Deezer case is checked first.
        browseIconsMap.put(ItemIcon.eItemIconMyMusic, R.drawable.ic_browse_library);
        browseIconsMap.put(ItemIcon.eItemIconAudiophile, R.drawable.ic_browse_listen);
        browseIconsMap.put(ItemIcon.eItemIconLogout, R.drawable.ic_browse_logout);
        browseIconsMap.put(ItemIcon.eItemIconMood, R.drawable.ic_browse_mood);
        browseIconsMap.put(ItemIcon.eItemIconReleases, R.drawable.ic_browse_new);
        browseIconsMap.put(ItemIcon.eItemIconPlaylist, R.drawable.ic_browse_playlist);
        browseIconsMap.put(ItemIcon.eItemIconTrack, R.drawable.ic_browse_playable);
        browseIconsMap.put(ItemIcon.eItemIconPopular, R.drawable.ic_browse_popular);
        browseIconsMap.put(ItemIcon.eItemIconRecommendation, R.drawable.ic_browse_recommendation);
        browseIconsMap.put(ItemIcon.eItemIconSearch, R.drawable.ic_browse_search);
        browseIconsMap.put(ItemIcon.eItemIconTheme, R.drawable.ic_browse_theme);
        browseIconsMap.put(ItemIcon.eItemIconTop, R.drawable.ic_browse_top);
        browseIconsMap.put(ItemIcon.eItemIconFolderTracks, R.drawable.ic_browse_tracks);
        browseIconsMap.put(ItemIcon.eItemIconArtist, R.drawable.ic_browse_artist);

        browseIconsMap.put(ItemIcon.eItemIconNew, R.drawable.ic_browse_new);
        browseIconsMap.put(ItemIcon.eItemIconRising, R.drawable.ic_browse_trending);

        browseIconsMap.put(ItemIcon.eItemIconHighQuality, R.drawable.ic_browse_high_quality);
        browseIconsMap.put(ItemIcon.eItemIconDeezer, R.drawable.ic_source_deezer);
        browseIconsMap.put(ItemIcon.eItemIconSelection, R.drawable.ic_browse_recommendation);
        browseIconsMap.put(ItemIcon.eItemIconLibrary, R.drawable.ic_browse_library);
        browseIconsMap.put(ItemIcon.eItemIconHistory, R.drawable.ic_browse_history);

        browseIconsMap.put(ItemIcon.eItemIconSocial, R.drawable.ic_browse_social);
        browseIconsMap.put(ItemIcon.eItemIconProgram, R.drawable.ic_browse_program);
        browseIconsMap.put(ItemIcon.eItemIconQobuz, R.drawable.ic_source_qobuz);
        browseIconsMap.put(ItemIcon.eItemIconPurchases, R.drawable.ic_browse_purchases);

        browseIconsMap.put(ItemIcon.eItemIconFeatured, R.drawable.ic_browse_recommendation);
        browseIconsMap.put(ItemIcon.eItemIconOnlineServiceFavorites, R.drawable.ic_browse_favorite);

        browseIconsMap.put(ItemIcon.eItemIconFeed, R.drawable.ic_browse_podcast);
        browseIconsMap.put(ItemIcon.eItemIconTrending, R.drawable.ic_browse_trending);

        browseIconsMap.put(ItemIcon.eItemIconLocation, R.drawable.ic_browse_location);
        browseIconsMap.put(ItemIcon.eItemIconLanguage, R.drawable.ic_browse_language);

        browseIconsMap.put(ItemIcon.eItemIconFilter, R.drawable.ic_browse_filter);

        browseIconsMap.put(ItemIcon.eItemIconEpisode, R.drawable.ic_browse_playable);
        browseIconsMap.put(ItemIcon.eItemIconRadioFolder, R.drawable.ic_browse_radio);
        browseIconsMap.put(ItemIcon.eItemIconNetwork, R.drawable.ic_browse_network);
        browseIconsMap.put(ItemIcon.eItemIconRadio, R.drawable.ic_browse_playable);
        browseIconsMap.put(ItemIcon.eItemIconLocal, R.drawable.ic_browse_local);
        browseIconsMap.put(ItemIcon.eItemIconHelp, R.drawable.ic_browse_help);

        browseIconsMap.put(ItemIcon.eItemIconUser, R.drawable.ic_browse_user);
        browseIconsMap.put(ItemIcon.eItemIconPlay, R.drawable.ic_browse_play);

        // These are wired audio inputs; the balanced analog and AES digital icons both resolve to
        // ic_source_aux_xlr.
        browseIconsMap.put(ItemIcon.eItemIconAUXAnalogRCA, R.drawable.ic_browse_aux_line);
        browseIconsMap.put(ItemIcon.eItemIconAUXAnalogJack, R.drawable.ic_browse_aux_jack);
        browseIconsMap.put(ItemIcon.eItemIconAUXDigitalCoax, R.drawable.ic_browse_aux_coax);
        browseIconsMap.put(ItemIcon.eItemIconAUXDigitalToslink, R.drawable.ic_browse_aux_toslink);
        browseIconsMap.put(ItemIcon.eItemIconAUXAnalogPhono, R.drawable.ic_browse_aux_phono);
        browseIconsMap.put(ItemIcon.eItemIconAUXAnalogBalanced, R.drawable.ic_source_aux_xlr);
        browseIconsMap.put(ItemIcon.eItemIconAUXDigitalAES, R.drawable.ic_source_aux_xlr);
    }

    /**
     * Only eight icons have grid art. getGridImage gives every other icon the generic browsable
     * grid drawable, even for playable entries.
     */
    private static void initGridIconMap()
    {
        gridIconsMap.put(ItemIcon.eItemIconArtist, R.drawable.ic_browse_artist_grid);
        gridIconsMap.put(ItemIcon.eItemIconGenre, R.drawable.ic_browse_genre_grid);
        gridIconsMap.put(ItemIcon.eItemIconAlbum, R.drawable.ic_browse_album_grid);
        gridIconsMap.put(ItemIcon.eItemIconPlaylist, R.drawable.ic_browse_playlist_grid);
        gridIconsMap.put(ItemIcon.eItemIconMood, R.drawable.ic_browse_mood_grid);
        gridIconsMap.put(ItemIcon.eItemIconTheme, R.drawable.ic_browse_theme_grid);
        gridIconsMap.put(ItemIcon.eItemIconFeed, R.drawable.ic_browse_podcast_grid);
        gridIconsMap.put(ItemIcon.eItemIconRadioFolder, R.drawable.ic_browse_radio_grid);
    }

    /**
     * Six icons have extended-list art, the grid table's keys without mood and theme.
     */
    private static void initExtendedListIconMap()
    {
        extendedListIconsMap.put(ItemIcon.eItemIconArtist, R.drawable.ic_browse_artist_list);
        extendedListIconsMap.put(ItemIcon.eItemIconGenre, R.drawable.ic_browse_genre_list);
        extendedListIconsMap.put(ItemIcon.eItemIconAlbum, R.drawable.ic_browse_album_list);
        extendedListIconsMap.put(ItemIcon.eItemIconPlaylist, R.drawable.ic_browse_playlist_list);
        extendedListIconsMap.put(ItemIcon.eItemIconFeed, R.drawable.ic_browse_podcast_list);
        extendedListIconsMap.put(ItemIcon.eItemIconRadioFolder, R.drawable.ic_browse_radio_list);
    }

    /**
     * Returns a drawable id, or null when no table matches and the entry is neither browsable nor
     * playable. A null entry throws NullPointerException at the first call.
     */
    public static Integer getBrowseImage(BrowseRowEntry entry)
    {
        // A null icon matches no table, since no null key is stored, and it is not the Deezer
        // case, so it drops to the capability fallback.
        ItemIcon itemIcon = entry.get_itemIcon();

        // Every stored value is a non-null resource id, so a key found by containsKey always
        // yields a non-null result from get.
        if (sourceIconsMap.containsKey(itemIcon))
        {
            return sourceIconsMap.get(itemIcon);
        }
        else if (entry.get_sType() == SType.eSTypeDeezer && entry.get_itemIcon() == ItemIcon.eItemIconMyMusic)
        {
            // This case sits between the two tables because eItemIconMyMusic is not a source icon.
            // With Deezer it gives ic_browse_personal; with any other service type the same icon
            // falls through to ic_browse_library.
            return R.drawable.ic_browse_personal;
        }
        else if (browseIconsMap.containsKey(itemIcon))
        {
            return browseIconsMap.get(itemIcon);
        }

        // Reached only when the icon is in neither table and the Deezer case did not apply.
        return getDefaultBrowseImage(entry);
    }

    // Fallback by capability; null when the entry is neither browsable nor playable
    private static Integer getDefaultBrowseImage(BrowseRowEntry entry)
    {
        // Browsability is tested first, so an entry that is both browsable and playable gets the
        // browsable drawable.
        if (entry.isBrowsable())
        {
            return R.drawable.ic_browse_browsable;
        }

        if (entry.isPlayable())
        {
            return R.drawable.ic_browse_playable;
        }

        // The boxed Integer return type allows this null; unboxing it to int without a check would
        // throw NullPointerException.
        return null;
    }

    /**
     * Never returns null. The grid lookup ignores service type and capability flags and falls back
     * to a fixed drawable.
     */
    public static Integer getGridImage(BrowseRowEntry entry)
    {
        ItemIcon itemIcon = entry.get_itemIcon();

        if (gridIconsMap.containsKey(itemIcon))
        {
            return gridIconsMap.get(itemIcon);
        }
        return R.drawable.ic_browse_browsable_grid;
    }

    /**
     * Works like getGridImage but is keyed by the list's own icon. Any icon outside the six
     * extended-list keys, including null, gives ic_browse_browsable_list.
     */
    public static Integer getExtendedListImage(ListInfo listInfo)
    {
        ItemIcon itemIcon = listInfo.get_itemIcon();

        if (extendedListIconsMap.containsKey(itemIcon))
        {
            return extendedListIconsMap.get(itemIcon);
        }
        return R.drawable.ic_browse_browsable_list;
    }
}
