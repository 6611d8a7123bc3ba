// Stand-in for the host application: a failed DAO operation.
package uk.ac.warwick.dcs.boss.model.dao;

public class DAOException extends Exception {
  public DAOException(String message_, Throwable cause_) {
    super(message_, cause_);
  }
}
