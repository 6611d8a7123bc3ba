/*
 * Runs the hello plug-in against the database that DAOFactory opens. setUp recreates an empty
 * example table, and rows are written with plain JDBC on the connection the DAO holds. Each test
 * then checks the DAO or the served page against those rows.
 */
package org.example.boss.plugins.hello;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import javax.servlet.ServletException;

import org.example.boss.plugins.hello.dao.beans.Example;
import org.example.boss.plugins.hello.dao.beans.impl.MySQLExampleDAO;
import org.junit.Before;
import org.junit.Test;

import uk.ac.warwick.dcs.boss.model.FactoryRegistrar;
import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.DAOFactory;
import uk.ac.warwick.dcs.boss.model.dao.IDAOSession;
import uk.ac.warwick.dcs.boss.model.dao.MySQLDAOSession;

public class HelloTest {
  private MySQLExampleDAO dao;
  /**
   * Shared with the DAO, so rows that insert writes are visible to it at once; each test gets a
   * new connection from setUp.
   */
  private Connection connection;

  @Before
  public void setUp() throws Exception {
    FactoryRegistrar.register(DAOFactory.class, new DAOFactory());
    IDAOSession session = ((DAOFactory) FactoryRegistrar.getFactory(DAOFactory.class)).getInstance();
    // With the flag set, the session skips createTable, so this first DAO serves only to reach the
    // connection for the drop.
    MySQLExampleDAO.tableCreated = true;
    dao = session.getAdditionalDAOInstance(Example.class);
    dao.getConnection().createStatement().executeUpdate("DROP TABLE IF EXISTS example");
    // the session creates the table for a DAO that has not
    MySQLExampleDAO.tableCreated = false;
    dao = session.getAdditionalDAOInstance(Example.class);
    connection = dao.getConnection();
  }

  private long insert(String name_) throws Exception {
    PreparedStatement s = connection.prepareStatement("INSERT INTO example (name) VALUES (?)", Statement.RETURN_GENERATED_KEYS);
    s.setString(1, name_);
    s.executeUpdate();
    ResultSet keys = s.getGeneratedKeys();
    keys.next();
    return keys.getLong(1);
  }

  @Test
  public void readsNames() throws Exception {
    assertTrue(dao.getNames().isEmpty());
    long id = insert("Ann");
    insert("Bob");
    assertEquals("Ann", dao.getName(id));
    // Expects consecutive keys: the two rows hold id and id + 1, so id + 2 matches no row and
    // getName must give null.
    assertNull(dao.getName(id + 2));
    assertEquals(Arrays.asList("Ann", "Bob"), dao.getNames());
  }

  @Test
  public void createTable() throws Exception {
    dao.createTable();
    assertTrue(dao.tableCreated());
    // Closing the shared connection makes the next createTable fail, after which tableCreated()
    // must report false.
    connection.close();
    try {
      dao.createTable();
      fail();
    } catch (DAOException e) {
      assertFalse(dao.tableCreated());
    }
  }

  @Test
  public void createsInstanceFromRow() throws Exception {
    insert("Ann");
    ResultSet rs = connection.createStatement().executeQuery("SELECT * FROM example");
    rs.next();
    assertEquals("Ann", dao.createInstanceFromDatabaseValues("example", rs).getName());
  }

  @Test
  public void pageGreetsAndListsNames() throws Exception {
    insert("Ann");
    insert("Bob");
    StringWriter out = new StringWriter();
    // The page opens its own session from the factory registered in setUp, so it sees these rows
    // only because JDBC auto-commit is on by default.
    HelloExample.serve("stupid_hello", "Alice", out);
    assertEquals("Hello Alice\nAnn\nBob\n", out.toString());
  }

  @Test
  public void pageFails() throws Exception {
    // the table is gone while the DAO takes it as created
    connection.createStatement().executeUpdate("DROP TABLE example");
    FactoryRegistrar.register(DAOFactory.class, new DAOFactory() {
      public IDAOSession getInstance() {
        return new MySQLDAOSession(connection);
      }
    });
    assertServletException();
    // The failure must not leave auto-commit off, as an unfinished transaction would.
    assertTrue(connection.getAutoCommit());
    // With null registered, no factory can be had; the page must still fail with a
    // ServletException.
    FactoryRegistrar.register(DAOFactory.class, null);
    assertServletException();
  }

  private void assertServletException() throws Exception {
    // A fresh writer, so the empty check proves the failing page rendered nothing.
    StringWriter out = new StringWriter();
    try {
      HelloExample.serve("stupid_hello", "Alice", out);
      fail();
    } catch (ServletException e) {
      assertEquals("", out.toString());
    }
  }
}
