package listeners

/** Which weight a settings weight sheet sets: the goal, or the current weight. */
enum class WeightType { Target, Current }
