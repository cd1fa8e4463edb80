/*
 * Holds a tip's title and its content as an HTML string, set through the nested Builder; PTips
 * groups instances of this class into named slots.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PTip {
  private String title;
  private String htmlContent;

  private PTip(Builder builder) {
    setTitle(builder.title);
    // The content is stored exactly as passed; nothing here parses or checks the HTML.
    setHtmlContent(builder.htmlContent);
  }

  public String getHtmlContent() {
    return htmlContent;
  }

  public String getTitle() {
    return title;
  }

  public void setHtmlContent(String htmlContent) {
    this.htmlContent = htmlContent;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public static final class Builder {
    private String title;
    private String htmlContent;

    public Builder() {
    }

    public PTip build() {
      return new PTip(this);
    }

    public Builder htmlContent(String htmlContent) {
      this.htmlContent = htmlContent;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }
  }
}
