package unnamed

/**
 * A workspace plan, by the reference the server gives it (WorkspacePlan.plan.reference). A free
 * plan limits what the history screens show.
 */
enum class PlanType(val value: String) {
    FREE("free")
}
