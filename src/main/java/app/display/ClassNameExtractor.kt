package app.display

/** Extract class name from a [Class]. */
object ClassNameExtractor : (Class<*>) -> String {
  /**
   * Binary name: nested classes contain '$', arrays appear as descriptors like "[I".
   */
  override fun invoke(clazz: Class<*>): String = clazz.name
}
