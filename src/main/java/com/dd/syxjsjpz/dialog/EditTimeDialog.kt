package com.dd.syxjsjpz.dialog

/** Declared as a field type in TemplateEditActivity, never used there. */
class EditTimeDialog
