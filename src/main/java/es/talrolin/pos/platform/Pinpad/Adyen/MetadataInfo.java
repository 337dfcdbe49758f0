/*
 * Carries per-transaction details for the acquirer data: the transaction type, the POS reference
 * and a link to a related earlier transaction. getAction builds the action text from the type and
 * that link.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

public class MetadataInfo {
	private String transactionType;
	private String posReference;
	@SuppressWarnings({ "unused", "FieldCanBeLocal" }) private String userReference;
	private TransactionReference relatedTransactionReference;

	/**
	 * If relatedReferenceXml is empty, the related reference holds only relatedPspReference.
	 * Otherwise the reference is parsed from the XML and relatedPspReference is ignored. XML parse
	 * failures propagate out of the constructor.
	 */
	public MetadataInfo(String transactionType, String posReference,
			String userReference, String relatedPspReference, String relatedReferenceXml) throws Exception {
		this.transactionType = transactionType;
		this.posReference = posReference;
		this.userReference = userReference;
		this.relatedTransactionReference =  relatedReferenceXml.isEmpty() ?
                TransactionReference.createFromRelatedReference(relatedPspReference) :
                TransactionReference.create(relatedReferenceXml);
	}

	public String getPosReference() {
		return posReference;
	}

	/**
	 * Returns the type alone when the related PSP reference is empty; otherwise type Sale with
	 * reference 123 gives "Sale - 123".
	 */
	public String getAction() {
		return relatedTransactionReference.getPspReference().isEmpty() ? transactionType :
				transactionType + " - " + relatedTransactionReference.getPspReference();
	}

	public TransactionReference getRelatedTransactionReference() {
		return relatedTransactionReference;
	}
}
