/*
 * Stores example entities in a MySQL table named example, holding an auto-increment id and a name
 * of up to 64 characters, and reads names back with plain queries. createTable sets a static flag
 * that tableCreated reports, so every instance sees the same flag, and a failed create clears it.
 * The field-name and value lists both hold only name, in the same position, and
 * createInstanceFromDatabaseValues reads that column back qualified by the table name; the id is
 * not copied into the bean.
 */
package org.example.boss.plugins.hello.dao.beans.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.example.boss.plugins.hello.dao.IExampleDAO;
import org.example.boss.plugins.hello.dao.beans.Example;

import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.impl.spi.MySQLPluginEntityDAO;

public class MySQLExampleDAO extends MySQLPluginEntityDAO<Example> implements IExampleDAO {
  // shared by all instances: set once the example table has been created
  public static boolean tableCreated = false;

  public void createTable() throws DAOException {
    try (Statement s = connection.createStatement()) {
      // IF NOT EXISTS lets this run against an existing table without error, so the flag also
      // becomes true when nothing new was created.
      String sql = "CREATE TABLE IF NOT EXISTS example (" 
          +"  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY," 
          + "   name VARCHAR(64) NOT NULL"
          + " ) ENGINE=InnoDB";
      Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + sql);
      s.executeUpdate(sql);
      tableCreated = true;
    } catch (SQLException e) {
      tableCreated = false;
      throw new DAOException("sql error", e);
    }
  }

  @Override
  public Example createInstanceFromDatabaseValues(String tableName_, ResultSet databaseValues_) throws SQLException, DAOException {
    Example ex = new Example();
    ex.setName(databaseValues_.getString(tableName_ + ".name"));
    return ex;
  }

  public Collection<String> getDatabaseFieldNames() {
    Vector<String> fieldNames = new Vector<String>();
    fieldNames.add("name");

    return fieldNames;
  }

  @Override
  public Collection<Object> getDatabaseValues(Example entity_) {
    Vector<Object> output = new Vector<Object>();
    output.add(entity_.getName());
    return output;
  }

  public String getMySQLSortingString() {
    return "id DESC";
  }

  public String getTableName() {
    return "example";
  }

  public boolean tableCreated() {
    return tableCreated;
  }

  @Override
  public String getName(Long id_) throws DAOException {
    try (PreparedStatement check = getConnection().prepareStatement("SELECT name FROM example WHERE id=?")) {
      check.setLong(1, id_);
      Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + check);
      ResultSet rs = check.executeQuery();
      // With no row for the given id, retval stays null and null is returned.
      String retval = null;
      if (rs.first()) {
        retval = rs.getString(1);
      }
      return retval;
    } catch (SQLException e) {
      throw new DAOException("sql error", e);
    }
  }

  @Override
  public Collection<String> getNames() throws DAOException {
    try (PreparedStatement check = getConnection().prepareStatement("SELECT name FROM example")) {
      Logger.getLogger("mysql").log(Level.TRACE, "Executing: " + check);
      ResultSet rs = check.executeQuery();
      // The query has no ORDER BY, so names come in whatever order the database returns them; an
      // empty table gives an empty list.
      Collection<String> retval = new LinkedList<String>();
      while (rs.next()) {
        retval.add(rs.getString(1));
      }
      return retval;
    } catch (SQLException e) {
      throw new DAOException("sql error", e);
    }
  }
}
