/*
 * Carries one name, unchecked and possibly null, through its getter and setter.
 */
package org.example.boss.plugins.hello.dao.beans;

public class Example {
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name_) {
    name = name_;
  }
}
