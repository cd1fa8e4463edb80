/*
 * Holds one media entry's metadata as public mutable fields, reachable directly or through plain
 * getters and setters that add no checks. equals and hashCode both cover the same set of fields,
 * so two items are equal only when every field matches. hashCode is computed from the current
 * field values, so it changes whenever any field is changed.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaItem {

  // Basic metadata
  public boolean enabled = true;
  public boolean downloaded;
  public boolean explicit;
  public boolean starred;
  public boolean offline;
  public boolean played;
  public boolean visible;
  public boolean pinned;

  /**
   * Most text fields start as empty strings rather than null, so two fresh items compare equal on
   * them.
   */
  public String title = "";
  public String artist = "";
  public String album = "";
  public String genre = "";
  public String artworkUrl = "";
  /**
   * url and path start as null, unlike the other text fields. label also stays null until it is
   * set, so their getters can return null.
   */
  public String url = null;
  public String description = "";
  public String sourceId = "";
  public String language = "";
  public String subtitle = "";
  public String copyright = "";
  public String summary = "";

  /**
   * Each instance creates its own empty list, so fresh items never share tag storage.
   */
  public List<String> tags = new ArrayList<>();

  public String path = null;

  /**
   * position and duration default to 0, and neither setter checks its range or sign.
   */
  public int position;

  public String label;

  public int duration;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MediaItem mediaItem = (MediaItem) o;

    if (enabled != mediaItem.enabled) return false;
    if (downloaded != mediaItem.downloaded) return false;
    if (explicit != mediaItem.explicit) return false;
    if (starred != mediaItem.starred) return false;
    if (offline != mediaItem.offline) return false;
    if (played != mediaItem.played) return false;
    if (visible != mediaItem.visible) return false;
    if (pinned != mediaItem.pinned) return false;
    if (position != mediaItem.position) return false;
    if (duration != mediaItem.duration) return false;
    if (!Objects.equals(title, mediaItem.title)) return false;
    if (!Objects.equals(artist, mediaItem.artist)) return false;
    if (!Objects.equals(album, mediaItem.album)) return false;
    if (!Objects.equals(genre, mediaItem.genre)) return false;
    if (!Objects.equals(artworkUrl, mediaItem.artworkUrl)) return false;
    if (!Objects.equals(url, mediaItem.url)) return false;
    if (!Objects.equals(description, mediaItem.description)) return false;
    if (!Objects.equals(sourceId, mediaItem.sourceId)) return false;
    if (!Objects.equals(language, mediaItem.language)) return false;
    if (!Objects.equals(subtitle, mediaItem.subtitle)) return false;
    if (!Objects.equals(copyright, mediaItem.copyright)) return false;
    if (!Objects.equals(summary, mediaItem.summary)) return false;
    // List equality depends on order, so tags ["a","b"] and ["b","a"] make two items unequal.
    if (!Objects.equals(tags, mediaItem.tags)) return false;
    if (!Objects.equals(path, mediaItem.path)) return false;
    return Objects.equals(label, mediaItem.label);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal items always get equal hashes. The
    // argument order differs from equals, which does not affect that agreement.
    return Objects.hash(
        enabled,
        downloaded,
        title,
        artist,
        album,
        genre,
        artworkUrl,
        url,
        description,
        sourceId,
        language,
        explicit,
        subtitle,
        copyright,
        starred,
        offline,
        summary,
        played,
        tags,
        path,
        visible,
        pinned,
        position,
        label,
        duration
    );
  }

  /**
   * Like the other String setters, this accepts null without a check, so a field that starts as an
   * empty string can become null. An item with null then no longer equals a fresh item.
   */
  public void setArtworkUrl(String artworkUrl) {
    this.artworkUrl = artworkUrl;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setAlbum(String album) {
    this.album = album;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setPinned(boolean pinned) {
    this.pinned = pinned;
  }

  public void setGenre(String genre) {
    this.genre = genre;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setPlayed(boolean played) {
    this.played = played;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setExplicit(boolean explicit) {
    this.explicit = explicit;
  }

  public void setArtist(String artist) {
    this.artist = artist;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Stores the caller's list itself rather than a copy. Later edits to that list change this
   * item's equals and hashCode result, and passing null leaves tags null.
   */
  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
  }

  public void setCopyright(String copyright) {
    this.copyright = copyright;
  }

  public void setStarred(boolean starred) {
    this.starred = starred;
  }

  public void setOffline(boolean offline) {
    this.offline = offline;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getGenre() {
    return genre;
  }

  public String getArtworkUrl() {
    return artworkUrl;
  }

  public String getUrl() {
    return url;
  }

  public String getAlbum() {
    return album;
  }

  public int getDuration() {
    return duration;
  }

  public int getPosition() {
    return position;
  }

  public String getLabel() {
    return label;
  }

  public String getPath() {
    return path;
  }


  public String getSummary() {
    return summary;
  }

  public String getSourceId() {
    return sourceId;
  }

  public String getLanguage() {
    return language;
  }

  public String getArtist() {
    return artist;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the live internal list, so adding to or removing from it changes this item directly.
   */
  public List<String> getTags() {
    return tags;
  }

  public String getDescription() {
    return description;
  }

  public String getCopyright() {
    return copyright;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isPinned() {
    return pinned;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isPlayed() {
    return played;
  }

  public boolean isExplicit() {
    return explicit;
  }

  public boolean isDownloaded() {
    return downloaded;
  }

  public boolean isStarred() {
    return starred;
  }

  public boolean isOffline() {
    return offline;
  }
}
