/*
 * Maps a Class to its JVM name, for joining parameter type lists.
 */
package app.display

object ClassNameSelector : (Class<*>) -> String {
  override fun invoke(clazz: Class<*>) = clazz.name
}
