// Stand-in for the host application: a DAO session over one JDBC connection.
package uk.ac.warwick.dcs.boss.model.dao;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import uk.ac.warwick.dcs.boss.model.dao.impl.spi.MySQLPluginEntityDAO;
import uk.ac.warwick.dcs.boss.model.dao.spi.IPluginEntityDAO;

public class MySQLDAOSession implements IDAOSession {
  private final Connection connection;

  public MySQLDAOSession(Connection connection_) {
    connection = connection_;
  }

  public void beginTransaction() throws DAOException {
    try {
      connection.setAutoCommit(false);
    } catch (SQLException e) {
      throw new DAOException("sql error", e);
    }
  }

  public void endTransaction() throws DAOException {
    try {
      connection.commit();
      connection.setAutoCommit(true);
    } catch (SQLException e) {
      throw new DAOException("sql error", e);
    }
  }

  public void abortTransaction() {
    try {
      connection.rollback();
      connection.setAutoCommit(true);
    } catch (SQLException e) {
      Logger.getLogger("mysql").error("rollback failed", e);
    }
  }

  @SuppressWarnings("unchecked")
  public <E, D extends IPluginEntityDAO<E>> D getAdditionalDAOInstance(Class<E> entity_) throws DAOException {
    try {
      // the plug-in's layout: x.beans.Example is served by x.beans.impl.MySQLExampleDAO
      MySQLPluginEntityDAO<E> dao = (MySQLPluginEntityDAO<E>) Class.forName(entity_.getPackage().getName() + ".impl.MySQL" + entity_.getSimpleName() + "DAO").newInstance();
      dao.setConnection(connection);
      if (!dao.tableCreated()) {
        dao.createTable();
      }
      return (D) dao;
    } catch (ReflectiveOperationException e) {
      throw new DAOException("no DAO for " + entity_.getName(), e);
    }
  }
}
