/*
 * Represents a tag with an optional id and a name, built through the nested Builder.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Objects;

public class PTag {
  private Long id;
  private String name;

  private PTag(Builder builder) {
    setId(builder.id);
    setName(builder.name);
  }

  /**
   * Equality looks only at name, so tags with the same name but different ids compare equal, and
   * two null names also match.
   */
  @Override public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    PTag pTag = (PTag) object;
    return Objects.equals(name, pTag.name);
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Hashes name alone to stay consistent with equals; calling setName after the tag is placed in a
   * hash-based collection leaves it under its old hash.
   */
  @Override public int hashCode() {
    return Objects.hash(name);
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public static final class Builder {
    private Long id;
    private String name;

    public Builder() {
    }

    public PTag build() {
      return new PTag(this);
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }
  }
}
