package unnamed;

/**
Receives the textual description of an object: a title, a hint and a caption.
*/
public interface TextProperties
{
	/** sets the actual text used to identify the object. */
	void setTitle(String title);

	/** sets the hint. This string carries an explanation for a non-obvious field. */
	void setHint(String title);

	/** sets descriptive word or phrase that identifies the holder's name or type. */
	void setCaption(String title);
}
