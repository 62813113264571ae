/*
 * Wraps a HighlightProImpl as a no-argument function, so invoking it shows that guide's next
 * highlight group.
 */
package com.quarotra.highlightpro

class HighlightProImplShowLambda1(private val owner: HighlightProImpl) : () -> Unit {
    override operator fun invoke() {
        invokeShowNext(owner)
    }

    companion object {
        fun invokeShowNext(impl: HighlightProImpl) {
            impl.showNextHighLightView()
        }
    }
}
