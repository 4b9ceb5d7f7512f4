package app.lambdas

import functions.Invokable
import kotlin.jvm.internal.j_2
import ui.ClickTarget

class CapturedLambda4(val captured: ClickTarget): j_2(4), Invokable
