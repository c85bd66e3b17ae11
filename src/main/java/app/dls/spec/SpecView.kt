package app.dls.spec

/**
 * A view laid out from a spec of type Spec.
 */
interface SpecView<Spec>
