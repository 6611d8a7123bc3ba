// Stand-in for the host application: opens DAO sessions on the database that -Ddb.url names.
package uk.ac.warwick.dcs.boss.model.dao;

import java.sql.DriverManager;
import java.sql.SQLException;

import uk.ac.warwick.dcs.boss.model.FactoryException;

public class DAOFactory {
  public IDAOSession getInstance() throws FactoryException {
    try {
      return new MySQLDAOSession(DriverManager.getConnection(System.getProperty("db.url", "jdbc:mysql://localhost:3306/test?user=root")));
    } catch (SQLException e) {
      throw new FactoryException("cannot connect", e);
    }
  }
}
