// Stand-in for the host application: a factory that could not be had.
package uk.ac.warwick.dcs.boss.model;

public class FactoryException extends Exception {
  public FactoryException(String message_, Throwable cause_) {
    super(message_, cause_);
  }
}
