/*
 * Abstract base for four-argument untyped functions that carry a captured ClickTarget.
 */
package app.lambdas

import kotlin.Function4
import kotlin.jvm.internal.Lambda
import ui.ClickTarget

/**
 * Lambda arity 4 matches Function4; concrete subclasses must implement invoke.
 */
abstract class CapturedLambda4(val captured: ClickTarget): Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?>
