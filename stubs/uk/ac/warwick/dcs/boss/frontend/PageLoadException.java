// Stand-in for the host application: a page that could not be loaded.
package uk.ac.warwick.dcs.boss.frontend;

public class PageLoadException extends Exception {
  public PageLoadException(Throwable cause_) {
    super(cause_);
  }
}
