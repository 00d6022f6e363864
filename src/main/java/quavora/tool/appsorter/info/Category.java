/*
 * Serializable category record holding a numeric id, a display name and an order value, all public
 * and mutable.
 */
package quavora.tool.appsorter.info;

import java.io.Serializable;

public class Category implements Serializable
{
  public int id;												//id
  public String name;											//分类名称
  public int order;
  public Category(int id, String name, int order)
  {
    this.id = id;
    this.name = name;
    this.order = order;
  }
}
